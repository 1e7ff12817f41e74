/*
 * Runs p0 for any click. When finishActivity is true, it then finishes activity, whatever button
 * or row was pressed.
 */
package app.dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

public final class FinishActivityListener implements ProgressListener {
    public final boolean finishActivity;
    public final FragmentActivity activity;

    public FinishActivityListener(boolean finishActivity, FragmentActivity activity) {
        this.finishActivity = finishActivity;
        this.activity = activity;
    }

    @Override
    public void onUpdate(@NonNull BaseDialog dialog, int button, boolean isChecked, int data) {
        dialog.dismiss();

        if (finishActivity) activity.finish();
    }
}
