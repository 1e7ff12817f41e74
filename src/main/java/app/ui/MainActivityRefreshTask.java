/*
 * Timer task that switches to the main activity's UI thread on each run and executes a
 * GallerySelectAction built with the value 4. The switch is needed because a TimerTask runs on the
 * timer's own thread.
 */
package app.ui;

import com.pritabex.camy.MainActivity;

import java.util.TimerTask;

import action.GallerySelectAction;

public final class MainActivityRefreshTask extends TimerTask {
    public static final int zero;

    public final MainActivity activity;

    static {
        zero = 0;
    }

    public MainActivityRefreshTask(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new GallerySelectAction(activity, 4));
    }
}
