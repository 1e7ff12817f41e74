/*
 * Keeps animator bookkeeping in step with animation lifecycle: starting adds the animator to the
 * transition's C collection, and ending removes it both from there and from the runningAnimators
 * map passed in.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.transition.Transition;

public class AnimatorCleanupListener extends AnimatorListenerAdapter {
  public final Transition transition;
  public final p.a_2 runningAnimators;

  public AnimatorCleanupListener(
      Transition transition,
      p.a_2 runningAnimators) {
    this.transition = transition;
    this.runningAnimators = runningAnimators;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    transition.C.add(animation);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Both removals run on every end, so an animator is dropped from both structures together.
    runningAnimators.remove(animation);
    transition.C.remove(animation);
  }
}
