/*
 * Handles the "app_delete_cancel" dialog with both buttons. After p0, code 1 finishes activity and
 * code 2 invokes callback. A different M, a row click (99) or any other code only runs p0.
 */
package app.dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteConfirmListener implements ProgressListener {
    public final Function0<Unit> callback;
    public final FragmentActivity activity;

    public DeleteConfirmListener(Function0<Unit> callback, FragmentActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onUpdate(@NonNull BaseDialog dialog, int button, boolean isChecked, int data) {
        dialog.dismiss();

        if (Intrinsics.areEqual(dialog.getTag(), "app_delete_cancel")) {

            // 1 is the tag of the left button, 2 of the right one
            switch (button) {
                case 1:
                    // activity is used without a null check, so it must be non-null whenever a
                    // left-button press can arrive.
                    activity.finish();
                    break;
                case 2:
                    if (this.callback != null) callback.invoke();
                    break;
            }
        }
    }
}
