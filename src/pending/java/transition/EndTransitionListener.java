/*
 * Calls r() on the transition when an animation ends, then detaches itself.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.transition.Transition;

public class EndTransitionListener extends AnimatorListenerAdapter {
  public final Transition transition;

  public EndTransitionListener(Transition transition) {
    this.transition = transition;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    transition.r();
    // Removing the listener stops later runs of the same animator from calling r() again.
    animation.removeListener(this);
  }
}
