/*
 * Shows the camera connection state on the main title bar (run on the UI thread by
 * MainActivity.refreshConnectionState): the camera image is selected while the phone is on the
 * camera Wi-Fi, and the "not connected" message shows only while it is not.
 */
package state;

import android.view.View;

import com.pritabex.camy.MainActivity;

public final class ConnectionStateRunnable implements Runnable {
    public final MainActivity activity;
    public final boolean connected;
    public final int kind;

    public ConnectionStateRunnable(MainActivity activity, boolean connected, int kind) {
        this.activity = activity;
        this.connected = connected;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.getMainLayout().titleLayout.extra.setSelected(connected);
        activity.getConnectionMessageView().setVisibility(connected ? View.GONE : View.VISIBLE);
    }
}
