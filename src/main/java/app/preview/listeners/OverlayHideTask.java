/*
 * Timer task that, when it fires, cancels the overlay's hide timer and posts an IndexedTask with
 * index 5 to the UI thread of the activity behind the overlay.
 */
package app.preview.listeners;

import android.app.Activity;
import android.content.Context;

import com.pritabex.camy.widget.PreviewOverlayLayout;

import java.util.TimerTask;


/**
 * 오버레이 자동 숨김을 담당하는 작업.
 */
public final class OverlayHideTask extends TimerTask {
    public final PreviewOverlayLayout overlay;
    public static final int DEFAULT_ID = 0;

    public OverlayHideTask(PreviewOverlayLayout overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        PreviewOverlayLayout overlayLayout = this.overlay;
        int noPriority = PreviewOverlayLayout.NO_PRIORITY;
        overlayLayout.cancelHideTimer();
        Context context = this.overlay.getContext();
        Activity activity = null;
        // When the overlay's context is not an Activity, the timer is still cancelled, but nothing
        // is posted.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity != null) {
            PreviewOverlayLayout target = this.overlay;
            // A TimerTask runs on the timer's own thread, so the view work is handed over through
            // runOnUiThread.
            activity.runOnUiThread(() -> target.handleButtonClick(target, null));
        }
    }
}
