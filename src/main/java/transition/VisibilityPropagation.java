/*
 * Propagation that staggers view start delays by position in the scene. The capture step records
 * each view's visibility and on-screen center; the delay step then turns the distance from a
 * gravity edge and the epicenter into a fraction of a third of the transition duration. Views
 * visible at the start get negative delays and the others positive ones.
 */
package transition;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.transition.Transition;
import androidx.transition.TransitionPropagation;
import androidx.transition.TransitionValues;

public class VisibilityPropagation extends TransitionPropagation {
  public static final String[] propagationKeys = {
    "android:visibilityPropagation:visibility", "android:visibilityPropagation:center"
  };
  private static final String PROPNAME_VISIBILITY = "android:visibilityPropagation:visibility";
  private static final String PROPNAME_VIEW_CENTER = "android:visibilityPropagation:center";

  /**
   * 80 is Gravity.BOTTOM, so by default delays grow with distance from the top edge.
   */
  public int gravity = 80;

  @Override
  public void captureValues(TransitionValues transitionValues) {

    View view = transitionValues.view;
    // Prefers visibility already captured under the visibility transition's key, so a pending
    // change is honoured over the view's current state.
    Integer visibility = (Integer) transitionValues.values.get("android:visibility:visibility");
    if (visibility == null) {
      visibility = view.getVisibility();
    }
    transitionValues.values.put(PROPNAME_VISIBILITY, visibility);

    // Center includes translation, so views already moved by an animation are placed where they
    // appear.
    final int[] loc = new int[2];
    view.getLocationOnScreen(loc);
    loc[0] += Math.round(view.getTranslationX());
    loc[0] += view.getWidth() / 2;
    loc[1] += Math.round(view.getTranslationY());
    loc[1] += view.getHeight() / 2;
    transitionValues.values.put(PROPNAME_VIEW_CENTER, loc);
  }

  @Override
  public String[] getPropagationProperties() {
    return propagationKeys;
  }

  @Override
  public long getStartDelay(
      ViewGroup sceneRoot,
      Transition transition,
      TransitionValues startValues,
      TransitionValues endValues) {
    // With nothing captured on either side there is no position to measure, so no delay.
    if (startValues == null && endValues == null) {
      return 0;
    }
    // Stays -1 for views visible at the start; flipped to 1 when the end position is used instead.
    int directionMultiplier = -1;
    Rect epicenter = null;
    final Transition.EpicenterCallback callback = transition.getEpicenterCallback();
    if (callback != null) {
      epicenter = callback.onGetEpicenter(transition);
    }
    // A view that is not visible at the start is measured at its end position
    if (endValues != null
        && getViewVisibility(startValues) != View.VISIBLE) {
      directionMultiplier = 1;
      startValues = endValues;
    }
    final int centerX = getPropagatedCenter(startValues, 0);
    final int centerY = getPropagatedCenter(startValues, 1);
    final int[] loc = new int[2];
    sceneRoot.getLocationOnScreen(loc);
    int left = loc[0] + Math.round(sceneRoot.getTranslationX());
    int top = loc[1] + Math.round(sceneRoot.getTranslationY());
    int right = left + sceneRoot.getWidth();
    int bottom = top + sceneRoot.getHeight();
    int epicenterX;
    int epicenterY;
    if (epicenter != null) {
      epicenterX = epicenter.centerX();
      epicenterY = epicenter.centerY();
    } else {
      // Without an epicenter callback the scene root's own center is used.
      epicenterX = (left + right) / 2;
      epicenterY = (top + bottom) / 2;
    }
    final float distance;
    int gravity = this.gravity;
    // Resolve relative gravity against the layout direction
    if (gravity == Gravity.START) {
      gravity = ViewCompat.getLayoutDirection(sceneRoot) == View.LAYOUT_DIRECTION_RTL
              ? Gravity.RIGHT
              : Gravity.LEFT;
    } else if (gravity == Gravity.END) {
      gravity = ViewCompat.getLayoutDirection(sceneRoot) == View.LAYOUT_DIRECTION_RTL
              ? Gravity.LEFT
              : Gravity.RIGHT;
    }
    // Example with gravity BOTTOM: top 0, centerY 600 and equal X centers give distance 600; with
    // height 1200 the fraction is 0.5, and a 300 ms duration yields 300 / 3 * 0.5 = 50, or -50 for
    // a view visible at the start.
    if (gravity == Gravity.LEFT) {
      distance = (right - centerX) + Math.abs(epicenterY - centerY);
    } else if (gravity == Gravity.RIGHT) {
      distance = (centerX - left) + Math.abs(epicenterY - centerY);
    } else if (gravity == Gravity.TOP) {
      distance = (bottom - centerY) + Math.abs(epicenterX - centerX);
    } else if (gravity == Gravity.BOTTOM) {
      distance = (centerY - top) + Math.abs(epicenterX - centerX);
    } else {
      distance = 0;
    }
    float maxDistance =
        (gravity == Gravity.LEFT
                || gravity == Gravity.RIGHT
                || gravity == Gravity.START
                || gravity == Gravity.END)
            ? sceneRoot.getWidth()
            : sceneRoot.getHeight();

    float fraction = distance / maxDistance;
    long duration = transition.getDuration();
    // A negative r counts as unset and falls back to 300.
    if (duration < 0) {
      duration = 300;
    }
    return Math.round((duration * directionMultiplier / 3.0f) * fraction);
  }

  /**
   * Missing values or a missing key read as GONE, so an absent start state is treated as not
   * visible.
   */
  private static int getViewVisibility(TransitionValues transitionValues) {
    if (transitionValues == null) {
      return View.GONE;
    }
    Integer visibility =
        (Integer) transitionValues.values.get(PROPNAME_VISIBILITY);
    if (visibility == null) {
      return View.GONE;
    }
    return visibility;
  }

  /**
   * Returns -1 when values or the center entry are absent; index 0 is x and 1 is y.
   */
  public static int getPropagatedCenter(
      TransitionValues transitionValues, int index) {
    if (transitionValues == null) {
      return -1;
    }
    int[] loc = (int[]) transitionValues.values.get(PROPNAME_VIEW_CENTER);
    if (loc == null) {
      return -1;
    }
    return loc[index];
  }
}
