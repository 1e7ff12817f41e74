/*
 * Handles dialog updates for the head-tracker screen, chosen by the dialog's tag. In the failure
 * dialog, state 2 opens the tracker list dialog. In the list dialog, state 2 shows a progress
 * dialog and starts a 60-second timer with a HeadTrackingTimerTask, replacing any timer left from
 * an earlier attempt. The timer lives in a static field of SettingHeadTrackingActivity, so every
 * instance shares it.
 */
package app.ui;

import com.pritabex.camy.R;
import com.pritabex.camy.SettingHeadTrackingActivity;

import app.dialog.BaseDialog;
import app.dialog.ProgressDialogFragment;
import app.dialog.ProgressListener;

import java.util.Timer;

public final class HeadTrackingDialogListener implements ProgressListener {

    public final SettingHeadTrackingActivity activity;

    public HeadTrackingDialogListener(SettingHeadTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdate(BaseDialog dialog, int state, boolean dismiss, int what) {
        dialog.dismiss();
        String tag = dialog.getTag();
        if (tag != null) {
            // The switch on hashCode is followed by equals, so another string with the same hash
            // ends without action. A null tag, or any other tag, also does nothing more.
            switch (tag.hashCode()) {
                case 1491869990:
                    if (tag.equals("app_head_tracker_fail")) {
                        // Only states 1 and 2 are handled; any other state leaves the dialog as it
                        // is.
                        if (state == 1) {
                            dialog.dismiss();
                            return;
                        } else if (state == 2) {
                            dialog.dismiss();
                            SettingHeadTrackingActivity.showDialog(activity, "app_head_tracker_list");
                            return;
                        }
                    }
                    return;
                case 1492056742:
                    if (tag.equals("app_head_tracker_list")) {
                        if (state == 1) {
                            dialog.dismiss();
                            return;
                        } else if (state == 2) {
                            dialog.dismiss();
                            SettingHeadTrackingActivity settingHeadTrackingActivity = activity;
                            String string = settingHeadTrackingActivity.getString(R.string.now_connecting_head_tracker);
                            ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
                            progressDialogFragment.setMainText(string);
                            progressDialogFragment.setSubText("");
                            progressDialogFragment.setCancelable(false);
                            progressDialogFragment.show(settingHeadTrackingActivity);
                            // The new progress dialog replaces any earlier reference kept in the
                            // activity's progressDialog field.
                            settingHeadTrackingActivity.progressDialog = progressDialogFragment;
                            // The previous timer is cancelled and purged first, so a task it still
                            // had pending cannot fire next to the new one.
                            Timer timer = SettingHeadTrackingActivity.connectTimer;
                            if (timer != null) {
                                timer.cancel();
                            }
                            Timer timer2 = SettingHeadTrackingActivity.connectTimer;
                            if (timer2 != null) {
                                timer2.purge();
                            }
                            SettingHeadTrackingActivity.connectTimer = null;
                            // A new Timer is created because a cancelled Timer can no longer
                            // schedule tasks.
                            SettingHeadTrackingActivity.connectTimer = new Timer();
                            HeadTrackingTimerTask headTrackingTimerTask = new HeadTrackingTimerTask(settingHeadTrackingActivity);
                            Timer timer3 = SettingHeadTrackingActivity.connectTimer;
                            if (timer3 != null) {
                                // The task runs once, 60000 ms (60 seconds) after scheduling.
                                timer3.schedule(headTrackingTimerTask, 60000);
                            }
                        }
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
