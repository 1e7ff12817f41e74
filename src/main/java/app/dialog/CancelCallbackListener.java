/*
 * Runs p0 for every click. It invokes onConfirm only when the dialog's M equals
 * "app_delete_cancel" and the code is 2; a left-button press or a row click (99) only runs p0.
 */
package app.dialog;

import androidx.annotation.NonNull;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class CancelCallbackListener implements ProgressListener {
    /**
     * May be null; a matching click then runs only p0.
     */
    public final Function0<Unit> onConfirm;

    public CancelCallbackListener(Function0<Unit> onConfirm) {
        this.onConfirm = onConfirm;
    }

    @Override
    public void onUpdate(@NonNull BaseDialog dialog, int button, boolean isChecked, int data) {
        dialog.dismiss();

        // 2 is the tag of the right button
        if (Intrinsics.areEqual(dialog.getTag(), "app_delete_cancel") && button == 2) {
            if (onConfirm != null) onConfirm.invoke();
        }
    }
}
