/*
 * Forwards a click on a selected-item row to the adapter's listener, passing the clicked view and
 * the position fixed when this listener was built.
 */
package app.gallery2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final SelectedItemsAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        SelectedItemsAdapter adapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The listener is read at click time, so one set after binding still receives clicks; with
        // none set the click is dropped.
        OnItemClickListener onItemClickListener = adapter.itemClickListener;
        if (onItemClickListener != null) {
            Intrinsics.checkNotNullExpressionValue(view, "view");
            onItemClickListener.onItemClick(view, position);
        }
    }


    public ItemClickListener(SelectedItemsAdapter selectedItemsAdapter, int position) {
        this.adapter = selectedItemsAdapter;
        this.position = position;
    }

}
