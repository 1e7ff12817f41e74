/*
 * Run on the UI thread by MainActivityRefreshTask 5 s after a refresh while on the camera Wi-Fi:
 * checks the connection again (which schedules the next check while still connected).
 */
package action;

import com.pritabex.camy.MainActivity;

public final class GallerySelectAction implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public GallerySelectAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.refreshConnectionState();
    }
}
