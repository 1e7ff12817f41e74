/*
 * Touch listener that calls performClick on the touched view and then passes the event to a
 * gesture detector, whose answer decides whether the touch is consumed.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;


import kotlin.jvm.internal.Intrinsics;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(this.gestureDetector, "$playerViewGestureDetector");
        // performClick fires on every touch event (down, move and up), not only when a tap
        // completes.
        view.performClick();
        // The detector's return value tells the view whether the event was handled.
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
