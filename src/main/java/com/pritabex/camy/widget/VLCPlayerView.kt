/*
 * Plays a stream URL through LibVLC onto this TextureView and samples frames for a histogram. Once
 * the surface is available, the player's video output is attached and play2 starts playback. On an
 * error, playing is cleared and retry runs on the main thread. Surface destruction, release2 or
 * destroy stop the player, release LibVLC and set destroyed, which also ends the histogram loop.
 * The histogram bitmap is sized from the width and height stored in onNewVideoLayout.
 */
package com.pritabex.camy.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.net.Uri
import android.util.AttributeSet
import android.view.TextureView
import com.pritabex.camy.nativelib.NdkAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.videolan.libvlc.IVLCVout
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer

class VLCPlayerView(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : RtspPlayerView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener, IVLCVout.OnNewVideoLayoutListener {

    companion object {
        const val INITIAL_VALUE = 0
    }

    private val libVlc by lazy { LibVLC(context, arrayListOf("--vout=android-opaque", "--aout=none", "--no-audio")) }
    private val mediaPlayer by lazy { MediaPlayer(libVlc) }
    private val ndkAdapter by lazy { NdkAdapter() }

    /**
     * These stay zero until the first video layout arrives; the histogram loop reports null until
     * both are set.
     */
    private var videoWidth: Int = INITIAL_VALUE
    private var videoHeight: Int = INITIAL_VALUE
    /**
     * Stops play2 from starting twice; it is cleared on error and on every release path.
     */
    var playing = false

    init {
        isFocusable = false
        surfaceTextureListener = this
    }

    override fun drawHistogram(): Job {
        // Polls every 200 ms on Dispatchers.Default until destroyed is set.
        return CoroutineScope(Dispatchers.Default).launch {
            while (!destroyed) {
                if (videoWidth > 0 && videoHeight > 0) {
                    val bitmap = getBitmap()
                    if (bitmap != null) {
                        val key = "${videoWidth}x${videoHeight}"
                        // Reuses the bitmap cached for the current size (key "1920x1080", for
                        // example), so a size change gets a bitmap of matching dimensions.
                        val dst = histBitmapCache[key] ?: Bitmap.createBitmap(videoWidth, videoHeight, Bitmap.Config.ARGB_8888)

                        ndkAdapter.getHistBitmap(dst, bitmap, videoWidth, videoHeight)

                        onControllerEventListener?.onHistogramCaptured(dst)

                        // Stored after the listener call, so the same bitmap is handed out each
                        // round and refilled in place.
                        histBitmapCache.put(key, dst)
                    }
                } else {
                    onControllerEventListener?.onHistogramCaptured(null)
                }
                delay(200)
            }
            onControllerEventListener?.onHistogramCaptured(null)

            drawingHistogram = false
        }
    }

    override fun play2(isRetry: Boolean) {
        // playing blocks a second start while the player runs; destroyed blocks any start after
        // release.
        if (destroyed || playing) {
            return
        }

        val uri = videoUrl ?: return

        // Only a fresh start resets the counter, so retries keep counting toward the limit in
        // retry.
        if (!isRetry) {
            retryCount = INITIAL_VALUE
        }

        val media = Media(libVlc, Uri.parse(uri))
        media.setHWDecoderEnabled(true, true)
        // The network buffer is 300 ms, which keeps preview latency low.
        media.addOption(":network-caching=300")

        mediaPlayer.media = media
        media.release()

        mediaPlayer.setEventListener(
            MediaPlayer.EventListener { event ->
                when (event.type) {
                    MediaPlayer.Event.EncounteredError -> {
                        val code = -1
                        playing = false
                        // retry suspends for its delay, so it runs in a coroutine instead of
                        // inside the event callback; playing is cleared first so that play2(true)
                        // is not rejected.
                        CoroutineScope(Dispatchers.Main).launch {
                            retry(code)
                        }
                    }
                    MediaPlayer.Event.EndReached -> {
                        playing = false
                        play2(false)
                    }
                    // The histogram (when switched on in the settings) samples the stream once it plays.
                    MediaPlayer.Event.Playing -> startHistogramIfEnabled()
                    else -> {
                    }
                }
            }
        )

        mediaPlayer.play()

        playing = true
    }

    override fun release2() {
        releasePlayer()

        playing = false
        destroyed = true
    }

    override fun destroy() {
        releasePlayer()

        playing = false
        destroyed = true
    }

    /**
     * This is the shared teardown for release2, destroy and surface destruction. The player is
     * stopped and its views detached before LibVLC is released.
     */
    fun releasePlayer() {
        if (mediaPlayer.isReleased) {
            return
        }
        mediaPlayer.stop()
        mediaPlayer.setEventListener(null)
        mediaPlayer.vlcVout.detachViews()
        mediaPlayer.release()

        libVlc.release()
    }

    override fun onPreviewReady() {
    }

    override fun onNewVideoLayout(
            vout: IVLCVout,
            width: Int,
            height: Int,
            visibleWidth: Int,
            visibleHeight: Int,
            sarNum: Int,
            sarDen: Int
    ) {
        // Stores the full decoded size, not the visible area.
        videoWidth = width
        videoHeight = height
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        val vlcVout = mediaPlayer.vlcVout

        vlcVout.setVideoView(this)
        // Detaching any earlier attachment first keeps a recreated surface from being attached
        // twice.
        if (vlcVout.areViewsAttached()) {
            vlcVout.detachViews()
        }
        vlcVout.attachViews(this)

        play2(false)
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        releasePlayer()

        playing = false
        destroyed = true

        // Returning true lets TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
    }

}
