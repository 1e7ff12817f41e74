/*
 * Dismisses a view that has a SwipeDismissBehavior without any gesture. When behavior.s(child)
 * returns true, it shifts the view sideways by its full width, makes it fully transparent and
 * returns true; otherwise it leaves the view alone and returns false.
 */
package app.ui.swipe;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeDismissListener implements AccessibilityViewCommand {

    public final SwipeDismissBehavior behavior;

    public SwipeDismissListener(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public boolean perform(View child, AccessibilityViewCommand.CommandArguments arguments) {

        if (behavior.canSwipeDismissView(child)) {
            final boolean isRtl = ViewCompat.getLayoutDirection(child)
                    == View.LAYOUT_DIRECTION_RTL;
            final int direction = swipeDirection(behavior);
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

            ViewCompat.offsetLeftAndRight(child, offset);
            child.setAlpha(0);

            return true;
        }

        return false;
    }

    // The behavior keeps its swipe direction in a package-private field with no getter.
    private static int swipeDirection(SwipeDismissBehavior behavior) {
        try {
            java.lang.reflect.Field field = SwipeDismissBehavior.class.getDeclaredField("swipeDirection");
            field.setAccessible(true);
            return field.getInt(behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
