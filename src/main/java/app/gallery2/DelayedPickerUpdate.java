/*
 * Runnable whose kind selects one of three deferred UI updates driven by a single int value:
 * selecting an item in one of a PresetViewHolder's picker adapters, or showing a percentage on a
 * ManualActivity label. target must match the kind: a PresetViewHolder for kinds 0 and 1, and a
 * ManualActivity for any other kind, or the cast fails.
 */
package app.gallery2;

import com.pritabex.camy.ManualActivity;

import kotlin.jvm.internal.Intrinsics;
public final class DelayedPickerUpdate implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    public DelayedPickerUpdate(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PresetEditorAdapter.PresetViewHolder holder = (PresetEditorAdapter.PresetViewHolder) this.target;
                int value = this.value;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                ValuePickerAdapter adapter = holder.valuePickerAdapter;
                // If the adapter has not been set yet, the run ends by throwing instead of
                // selecting.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("valuePickerAdapter");
                    throw null;
                }
                adapter.selectItem(value);
                // Kind 0 passes the same value both to the adapter and to rvValuePicker.
                holder.itemBinding.valuePicker.scrollToPosition(value);
                return;
            }
            case 1: {
                PresetEditorAdapter.PresetViewHolder holder = (PresetEditorAdapter.PresetViewHolder) this.target;
                int value = this.value;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                ValuePickerAdapter adapter = holder.manualShutterSpeedAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("manualShutterSpeedAdapter");
                    throw null;
                }
                // Kind 1 updates only the adapter; no call on a picker view follows.
                adapter.selectItem(value);
                return;
            }
            default: {
                ManualActivity manualActivity = (ManualActivity) this.target;
                int value = this.value;
                Intrinsics.checkNotNullParameter(manualActivity, "this$0");
                int i = ManualActivity.DEFAULT_VALUE;
                // Example: a value of 40 shows "40%".
                manualActivity.getValueLabel().setValueText(value + "%");
                return;
            }
        }
    }
}
