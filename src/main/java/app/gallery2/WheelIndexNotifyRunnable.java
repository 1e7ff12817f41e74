/*
 * Moves the wheel picker of a preset row to a given position once the runnable is posted and run.
 * Both switch branches do the same steps, so the kind value does not change the result. The
 * holder's lateinit wheel adapter is read when run executes and must be initialized by then, or
 * run throws.
 */
package app.gallery2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Selects a position in the holder's wheel picker and scrolls the picker to it once posted.
 * Every kind does the same work.
 */
public final class WheelIndexNotifyRunnable implements Runnable {

    public final int kind;
    public final PresetEditorAdapter.PresetViewHolder owner;
    public final int position;

    public WheelIndexNotifyRunnable(PresetEditorAdapter.PresetViewHolder owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        // Kind 0 and every other value reach identical steps.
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
                // The adapter's selection is set first, then the picker view is moved to the same
                // position.
                wheelPickerAdapter.selectItem(position);
                owner.itemBinding.wheelPicker.scrollToPosition(position);
                break;
            }
            default: {
                final PresetEditorAdapter.PresetViewHolder owner = this.owner;
                final int position = this.position;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ValuePickerAdapter wheelPickerAdapter = owner.wheelPickerAdapter;
                if (wheelPickerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wheelPickerAdapter");
                    wheelPickerAdapter = null;
                }
                wheelPickerAdapter.selectItem(position);
                owner.itemBinding.wheelPicker.scrollToPosition(position);
                break;
            }
        }
    }
}
