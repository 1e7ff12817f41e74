/*
 * Handles the result of a two-button dialog. p0 always runs first. A right-button press (code 2)
 * then either finishes activity or, when finishActivity is false, invokes callback. Other codes,
 * including row clicks (99), only run p0.
 */
package app.dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FinishOrCallbackListener implements ProgressListener {

    /**
     * When this is true, callback is never invoked, even if it is non-null.
     */
    public final boolean finishActivity;
    public final FragmentActivity activity;
    public final Function0<Unit> callback;

    public FinishOrCallbackListener(boolean finishActivity, FragmentActivity activity, Function0<Unit> callback) {
        this.finishActivity = finishActivity;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onUpdate(@NonNull BaseDialog dialog, int button, boolean isChecked, int data) {
        dialog.dismiss();

        // 2 is the tag of the right button
        if (button == 2) {
            if (finishActivity) {
                activity.finish();
            } else {
                if (callback != null) callback.invoke();
            }
        }
    }
}
