/*
 * Runnable whose kind chooses between deferred picker selections on a PresetViewHolder; value is
 * an item index. (R8 had merged a player audio-focus callback in here as a third kind; that
 * library code is not part of the app and is left out.)
 */
package app.gallery2;

import kotlin.jvm.internal.Intrinsics;
public final class AudioFocusRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public AudioFocusRunnable(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PresetEditorAdapter.PresetViewHolder v0 = (PresetEditorAdapter.PresetViewHolder) target;
                Intrinsics.checkNotNullParameter(v0, "this$0");
                ValuePickerAdapter adapter = v0.manualIsoAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("manualIsoAdapter");
                    throw null;
                }
                adapter.selectItem(value);
                // Kind 0 selects the item in manualIsoAdapter and also passes the index to the ISO
                // picker view; kind 1 touches only wheelPickerAdapter.
                v0.getIsoPicker().scrollToPosition(value);
                return;
            }
            default: {
                PresetEditorAdapter.PresetViewHolder v1 = (PresetEditorAdapter.PresetViewHolder) target;
                Intrinsics.checkNotNullParameter(v1, "this$0");
                ValuePickerAdapter adapter = v1.wheelPickerAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wheelPickerAdapter");
                    throw null;
                }
                adapter.selectItem(value);
                return;
            }
        }
    }
}
