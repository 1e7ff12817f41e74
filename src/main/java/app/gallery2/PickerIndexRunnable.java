/*
 * Moves a picker in a preset row to a given position once the runnable is posted and run, choosing
 * the picker by kind. The holder's lateinit adapters are read when run executes, not at
 * construction, so they must be set up before then or run throws.
 */
package app.gallery2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Selects a position in one of the holder's pickers once posted.
 * Kind 0 uses the shutter speed picker and also scrolls it; any other kind uses the value picker.
 */
public final class PickerIndexRunnable implements Runnable {

    public final int kind;
    public final PresetEditorAdapter.PresetViewHolder owner;
    public final int position;

    public PickerIndexRunnable(PresetEditorAdapter.PresetViewHolder owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        // Only 0 is special; every other value, not just 1, takes the value picker branch.
        switch (kind) {
            case 0: {
                final PresetEditorAdapter.PresetViewHolder owner = this.owner;
                final int position = this.position;
                // Throws a NullPointerException if the holder is null.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ValuePickerAdapter shutterSpeedAdapter = owner.manualShutterSpeedAdapter;
                // A null adapter means it was never initialized. The call throws, so the null
                // assignment after it never takes effect and selectItem is never reached with
                // null.
                if (shutterSpeedAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("manualShutterSpeedAdapter");
                    shutterSpeedAdapter = null;
                }
                // The adapter's selection is set first, then the picker view is moved to the same
                // position.
                shutterSpeedAdapter.selectItem(position);
                owner.getShutterSpeedPicker().scrollToPosition(position);
                break;
            }
            default: {
                final PresetEditorAdapter.PresetViewHolder owner = this.owner;
                final int position = this.position;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ValuePickerAdapter valuePickerAdapter = owner.valuePickerAdapter;
                if (valuePickerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("valuePickerAdapter");
                    valuePickerAdapter = null;
                }
                valuePickerAdapter.selectItem(position);
                break;
            }
        }
    }
}
