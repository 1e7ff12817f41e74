/*
 * Runs once the gallery's album list has taken a new list (the commit callback of submitList):
 * the list is shown from its first album. Written from its caller (GalleryObserver), which passes 3.
 */
package app.callback;

import com.pritabex.camy.GalleryActivity;

public final class GallerySelectAction implements Runnable {
    public final GalleryActivity activity;
    public final int kind;

    public GallerySelectAction(GalleryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.binding.rvAlbumList.scrollToPosition(0);
    }
}
