/*
 * Puts a histogram bitmap captured from the live stream into the preview's controller layout (null,
 * when no frame is sampled, clears it); PreviewActivity runs it on the main thread.
 */
package task

import android.graphics.Bitmap
import com.pritabex.camy.PreviewActivity

class HistogramUpdateTask(val activity: PreviewActivity, val bitmap: Bitmap?, val kind: Int) : Runnable {
    override fun run() {
        activity.getControllerLayout().setBitmapHistogram(bitmap)
    }
}
