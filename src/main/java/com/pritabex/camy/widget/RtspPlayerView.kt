/*
 * Base TextureView for stream playback. Subclasses supply play, release and histogram drawing,
 * while this class keeps the URL, listener, destroyed flag, retry counter and a histogram bitmap
 * cache. Failed opens go through retry, which waits and then calls play2(true).
 */
package com.pritabex.camy.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.util.LruCache
import android.view.TextureView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.util.PreferenceHelper

abstract class RtspPlayerView(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : TextureView(context, attrs, defStyleAttr) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    var videoUrl: String? = null
    var onControllerEventListener: PreviewControllerLayout.OnControllerEventListener? = null

    var destroyed: Boolean = false

    var retryCount: Int = INITIAL_VALUE
    var drawingHistogram = false
    /**
     * Capacity is one eighth of the maximum heap in KB; for example, a 256 MB heap gives 262144 /
     * 8 = 32768.
     */
    val histBitmapCache: LruCache<String, Bitmap> by lazy { BitmapLruCache((Runtime.getRuntime().maxMemory() / 1024).toInt() / 8) }

    abstract fun play2(isRetry: Boolean)

    abstract fun release2()

    abstract fun destroy()

    abstract fun onPreviewReady()

    abstract fun drawHistogram(): Job

    fun startHistogramIfEnabled() {
        // drawingHistogram stops a second drawing loop from starting; the loop clears it when it
        // exits.
        if (PreferenceHelper.getBoolean(context, "histogram_flag", false) && !drawingHistogram) {
            drawHistogram()
            drawingHistogram = true
        }
    }

    // Gives up after 10 attempts and reports the failure code to the listener.
    suspend fun retry(code: Int) {
        // Only a non-retry play2 resets this counter, so failures add up across retries.
        retryCount++
        if (retryCount > 10) {
            Log.e("RtspPlayerView", "openVideo failure")
            onControllerEventListener?.onCountdownTick(code)
            return
        } else {
            Log.e("RtspPlayerView", "openVideo failure (code: $code)... retry after 500 ms")
        }
        delay(500)
        play2(true)
    }
}
