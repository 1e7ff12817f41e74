/*
 * Moves a picker in a preset row to a given position once posted, choosing the picker by kind.
 * ValueSelectRunnable posts kind 0 after applying a wheel value. The holder's lateinit adapters
 * are read when run executes, so they must be initialized by then or run throws.
 */
package app.gallery2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Selects a position in one of the holder's pickers once posted.
 * Kind 0 uses the wheel picker and also scrolls it; any other kind uses the manual ISO picker.
 */
public final class WheelIndexRunnable implements Runnable {

    public final int kind;
    public final PresetEditorAdapter.PresetViewHolder owner;
    public final int position;

    public WheelIndexRunnable(PresetEditorAdapter.PresetViewHolder owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        // Only 0 is special; any other kind, not just 1, takes the ISO branch.
        switch (kind) {
            case 0: {
                final PresetEditorAdapter.PresetViewHolder owner = this.owner;
                final int position = this.position;
                // Throws a NullPointerException if the holder is null.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ValuePickerAdapter wheelPickerAdapter = owner.wheelPickerAdapter;
                // Throws for an uninitialized adapter, so the null assignment that follows never
                // reaches selectItem.
                if (wheelPickerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wheelPickerAdapter");
                    wheelPickerAdapter = null;
                }
                // The adapter's selection is updated first, then the picker view is moved to the
                // same position.
                wheelPickerAdapter.selectItem(position);
                owner.itemBinding.wheelPicker.scrollToPosition(position);
                break;
            }
            default: {
                final PresetEditorAdapter.PresetViewHolder owner = this.owner;
                final int position = this.position;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ValuePickerAdapter isoAdapter = owner.manualIsoAdapter;
                if (isoAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("manualIsoAdapter");
                    isoAdapter = null;
                }
                isoAdapter.selectItem(position);
                break;
            }
        }
    }
}
