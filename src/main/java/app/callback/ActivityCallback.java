/*
 * Runs once the gallery grid has taken a new list of sections (the commit callback of
 * submitList): the rows now on screen have their camera files checked. Written from its caller
 * (ScreenDataObserver), which passes 2.
 */
package app.callback;

import com.pritabex.camy.GalleryActivity;

public final class ActivityCallback implements Runnable {
    public final GalleryActivity activity;
    public final int kind;

    public ActivityCallback(GalleryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.checkVisibleItems();
    }
}
