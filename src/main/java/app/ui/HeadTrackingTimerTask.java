/*
 * TimerTask for SettingHeadTrackingActivity. Its run method executes on the Timer's thread and
 * posts an n0_2 built from the activity and 3 through runOnUiThread. That work therefore runs on
 * the activity's main thread, not the timer thread.
 */
package app.ui;

import android.app.Activity;

import com.pritabex.camy.SettingHeadTrackingActivity;

import java.util.TimerTask;

public final class HeadTrackingTimerTask extends TimerTask {
    public static final int INITIAL_DELAY;
    public final SettingHeadTrackingActivity activity;

    static {
        INITIAL_DELAY = 0;
    }

    public HeadTrackingTimerTask(SettingHeadTrackingActivity settingHeadTrackingActivity) {
        super();
        this.activity = settingHeadTrackingActivity;
    }

    @Override
    public void run() {
        Activity activity = this.activity;
        activity.runOnUiThread(this.activity::onConnectTimeout);
    }
}
