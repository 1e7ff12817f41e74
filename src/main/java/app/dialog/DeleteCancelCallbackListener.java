/*
 * Uses the same check as CancelCallbackListener. p0 always runs, and callback runs only when M
 * equals "app_delete_cancel" and the code is 2. A null callback leaves only p0.
 */
package app.dialog;

import androidx.annotation.NonNull;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteCancelCallbackListener implements ProgressListener {
    public final Function0<Unit> callback;

    public DeleteCancelCallbackListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onUpdate(@NonNull BaseDialog dialog, int button, boolean isChecked, int data) {
        dialog.dismiss();

        // 2 is the tag of the right button
        if (Intrinsics.areEqual(dialog.getTag(), "app_delete_cancel") && button == 2) {
            if (this.callback != null) callback.invoke();
        }
    }
}
