/*
 * Dismisses a view that has a SwipeDismissBehavior without any gesture. When behavior.s(child)
 * returns true, it shifts the view sideways by its full width, makes it fully transparent and
 * returns true; otherwise it leaves the view alone and returns false.
 */
package app.ui.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import app.accessibility.ViewCommand;
import app.viewcompat.ViewSupport;

public class SwipeDismissListener implements ViewCommand {

    public final SwipeDismissBehavior behavior;

    public SwipeDismissListener(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean dismissView(View child, ViewCommand.Arguments arguments) {

        if (behavior.s(child)) {
            final boolean isRtl = ViewSupport.DirectionSupport.getLayoutDirection(child)
                    == View.LAYOUT_DIRECTION_RTL;
            final int direction = behavior.c;
            // hiding is true when the configured direction points left on screen: start-to-end
            // under RTL, or end-to-start under LTR.
            final boolean hiding =
                    (direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl) ||
                    (direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl);

            final int distance = child.getWidth();

            // slide the view out by its width towards the swipe direction
            final int offset;
            // For example, a view 300 pixels wide with END_TO_START in an LTR layout gets an
            // offset of -300.
            if (hiding) {
                offset = -distance;
            } else {
                offset = distance;
            }

            ViewSupport.offsetLeftAndRight(child, offset);
            child.setAlpha(0);

            return true;
        }

        return false;
    }
}
