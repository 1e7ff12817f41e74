/*
 * Reads the frame rate of one video entry from its content URI and emits the entry with that rate
 * to a flow collector. MediaExtractor inspects every track, and the result is also copied into the
 * entry's videoInfo before emitting. A rate of 0 is emitted when no video track reports a frame
 * rate or opening the file fails early.
 */
package app.util

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import app.preset.GalleryFile.VideoEntry
import app.preset.VideoInfo
import kotlinx.coroutines.flow.FlowCollector

class FrameRateCollector(private val item: VideoEntry, private val context: Context) {
    suspend fun collect(collector: FlowCollector<Pair<VideoEntry, Int>>) {
        val uri = Uri.parse(item.contentUri)
        var frameRate = 0
        val mediaExtractor = MediaExtractor()
        try {
            context.contentResolver.openFileDescriptor(uri, "r")?.use {
                mediaExtractor.setDataSource(it.fileDescriptor)
            }
            val trackCount = mediaExtractor.trackCount
            for (i in 0 until trackCount) {
                val format = mediaExtractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                // The MIME prefix check ignores case, and a later matching video track overwrites
                // a rate found on an earlier one.
                if (mime.startsWith("video/", true) && format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                    frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE)
                }
            }
        } catch (e: Exception) {
            // The frame rate found before the failure is kept
            e.printStackTrace()
        } finally {
            mediaExtractor.release()
        }
        // When videoInfo is null it stays null, yet the pair is still emitted with the rate read.
        item.videoInfo = item.videoInfo?.let { VideoInfo(it.duration, it.resolution, frameRate) }
        collector.emit(Pair(item, frameRate))
    }
}
