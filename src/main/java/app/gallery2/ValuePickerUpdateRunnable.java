/*
 * Moves a preset editor row's value picker to a given position: it first marks that item in the
 * holder's ValuePickerAdapter, then passes the same position to the picker list.
 */
package app.gallery2;

public final class ValuePickerUpdateRunnable implements Runnable {
    public final PresetEditorAdapter.PresetViewHolder holder;
    public final int count;

    @Override
    public final void run() {
        PresetEditorAdapter.PresetViewHolder holder = this.holder;
        int count = this.count;
        ValuePickerAdapter valuePickerAdapter = holder.valuePickerAdapter;
        valuePickerAdapter.selectItem(count);
        holder.itemBinding.valuePicker.scrollToPosition(count);
    }

    public ValuePickerUpdateRunnable(PresetEditorAdapter.PresetViewHolder holder, int count) {
        this.holder = holder;
        this.count = count;
    }
}
