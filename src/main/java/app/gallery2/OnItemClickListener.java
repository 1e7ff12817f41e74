/*
 * Callback contract for reporting a click on a view at a list position.
 */
package app.gallery2;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);

    /** Holder form used by AlbumAdapter: the holder's row view stands for the clicked view. */
    default void onItemClicked(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        onItemClick(holder.itemView, position);
    }
}
