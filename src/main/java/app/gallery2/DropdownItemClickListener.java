/*
 * Handles a click on one dropdown row. It clears the selected flag on every other item, calls e
 * over the adapter's whole range, then reports the row's position to the adapter's listener. The
 * clicked item's own flag is left unchanged.
 */
package app.gallery2;

import android.view.View;

import kotlin.collections.CollectionsKt;

public final class DropdownItemClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        DropdownAdapter adapterObj = adapter;
        int pos = position;

        // Deselect every item except the clicked one.
        int index = 0;
        for (Object item : adapterObj.getCurrentList()) {
            int currentIndex = index + 1;

            // index can only go negative by overflowing past Integer.MAX_VALUE, and
            // throwIndexOverflow reports that case.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            DropdownItem dropdownItem = (DropdownItem) item;
            if (pos != index) {
                dropdownItem.selected = false;
            }
            index = currentIndex;
        }

        adapterObj.notifyItemRangeChanged(0, adapterObj.getItemCount());

        OnItemClickListener listener = adapterObj.listener;
        if (listener != null) {
            listener.onItemClick(view, pos);
        }
    }

    public final DropdownAdapter adapter;
    /**
     * Captured when the row is bound, so it is the row's position at that bind.
     */
    public final int position;

    public DropdownItemClickListener(DropdownAdapter dropdownAdapter, int i) {
        this.adapter = dropdownAdapter;
        this.position = i;
    }
}
