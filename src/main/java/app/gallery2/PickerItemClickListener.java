/*
 * Forwards a click on a picker item to the row holder's picker list, passing on the clicked
 * position.
 */
package app.gallery2;

import android.view.View;

import androidx.annotation.NonNull;

public final class PickerItemClickListener implements OnItemClickListener {
    public final PresetEditorAdapter.PresetViewHolder holder;

    @Override
    public final void onItemClick(@NonNull View view, int position) {
        this.holder.itemBinding.valuePicker.smoothScrollToPosition(position);
    }

    public PickerItemClickListener(PresetEditorAdapter.PresetViewHolder holder) {
        this.holder = holder;
    }
}
