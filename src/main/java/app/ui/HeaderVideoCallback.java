/*
 * Playback callback for the main screen's header video carousel. A position report animates the
 * progress bar linearly from 0 to 100 over the given duration, and start moves the pager one page
 * forward. Stop and release act on the last animator, which is stored on the activity so that
 * these later calls can reach it.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import app.gallery2.PlaybackCallback;

import com.pritabex.camy.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderVideoCallback implements PlaybackCallback {
    public final MainActivity activity;

    public HeaderVideoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(int progress, long total) {
        // A report that reaches the page after the shared player has moved on to the next video
        // has no duration yet (unset); that video reports again once it plays.
        if (total < 0) {
            return;
        }
        MainActivity activity = this.activity;
        int requestCode = MainActivity.NO_ARG;
        ProgressBar progressBar = (ProgressBar) activity.getMainLayout().videoProgressBinding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "mainLayout.videoProgressLayout.progressBar");
        // total is used as milliseconds and the progress argument is not read: total 5000 sweeps
        // the bar from 0 to 100 over five seconds.
        ObjectAnimator previous = this.activity.selectorAnimator;
        if (previous != null) {
            previous.cancel();
        }
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", new int[]{0, 100}).setDuration(total);
        animator.setInterpolator(LinearInterpolator2.INSTANCE);
        animator.start();
        // Replaces the stored reference; the animator stored before it was cancelled above.
        this.activity.selectorAnimator = animator;
    }

    @Override
    public void onStart() {
        MainActivity activity = this.activity;
        int requestCode = MainActivity.NO_ARG;
        ViewPager2 vpHeaderVideo = activity.getMainLayout().headerPager;
        // Throws if the pager view is missing from the layout.
        Intrinsics.checkNotNullExpressionValue(vpHeaderVideo, "mainLayout.vpHeaderVideo");
        // advance to the next header video page
        vpHeaderVideo.setCurrentItem(vpHeaderVideo.getCurrentItem() + 1, true);
    }

    @Override
    public void onStop() {
        ObjectAnimator animator = this.activity.selectorAnimator;
        // Null until the first position report, and then these calls do nothing.
        if (animator != null) {
            animator.resume();
        }
    }

    @Override
    public void onRelease() {
        ObjectAnimator animator = this.activity.selectorAnimator;
        if (animator != null) {
            animator.pause();
        }
    }
}
