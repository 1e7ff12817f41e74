/*
 * Puts a histogram bitmap captured from the live stream into the preview's controller layout and
 * shows it (null, when no frame is sampled or the stream stopped, clears and hides it);
 * PreviewActivity runs it on the main thread.
 */
package task

import android.graphics.Bitmap
import com.pritabex.camy.PreviewActivity

class HistogramUpdateTask(val activity: PreviewActivity, val bitmap: Bitmap?, val kind: Int) : Runnable {
    override fun run() {
        activity.getControllerLayout().setBitmapHistogram(bitmap)
        activity.getControllerLayout().setHistogramVisible(bitmap != null)
    }
}
