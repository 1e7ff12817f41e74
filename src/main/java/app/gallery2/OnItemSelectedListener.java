/*
 * Callback reporting an item's selection change together with its adapter, position and new state.
 */
package app.gallery2;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemSelectedListener<T extends RecyclerView.Adapter<?>> {
    void onItemChanged(T t, int position, boolean selected);
}
