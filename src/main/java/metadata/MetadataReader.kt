/*
 * Reads a video's duration (ms), resolution ("<width>x<height>") and frame rate from its file or
 * URI; null when the source cannot be read. A source with no width or height gets an empty resolution
 * (the viewer shows it as unknown).
 */
package metadata

import android.media.MediaMetadataRetriever
import app.preset.VideoInfo

object MetadataReader {

    fun readVideoInfo(path: String): VideoInfo? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            val frameRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE)
                ?.toFloatOrNull()?.toInt() ?: 0
            VideoInfo(duration, if (width.isNullOrEmpty() || height.isNullOrEmpty()) "" else "${width}x$height", frameRate)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            retriever.release()
        }
    }
}
