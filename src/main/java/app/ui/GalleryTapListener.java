/*
 * Turns a single tap found by a GestureDetector into a click on the given listener, passing the
 * activity's player view as the clicked view. onSingleTapUp returns true, so the detector treats
 * the tap as handled.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.pritabex.camy.GalleryViewerActivity;

public final class GalleryTapListener extends GestureDetector.SimpleOnGestureListener {

    public final View.OnClickListener listener;
    public final GalleryViewerActivity activity;

    public GalleryTapListener(View.OnClickListener listener, GalleryViewerActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        listener.onClick(this.activity.getPlayerView());
        return true;
    }
}
