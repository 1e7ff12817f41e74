/*
 * Fetches a video's frame rate or download info off the main thread and passes each result to an
 * optional callback. Each method wraps a request object in a cold flow run on the IO dispatcher.
 * It collects that flow with a private collector that keeps only the second element of each
 * emitted pair.
 */
package app.gallery

import android.content.Context
import app.preset.GalleryFile
import app.preset.VideoInfo
import app.util.FrameRateCollector
import app.util.VideoInfoCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GalleryViewerRepository(
    val context: Context
) {
    private class FrameRateCollector(
        private val onResult: ((Int) -> Unit)?
    ) : FlowCollector<Pair<GalleryFile.VideoEntry, Number>> {
        override suspend fun emit(value: Pair<GalleryFile.VideoEntry, Number>) {
            // toInt truncates, so a frame rate of 29.97 is reported as 29.
            val frameRate = value.second.toInt()

            onResult?.invoke(frameRate)
        }
    }

    suspend fun requestFrameRate(
        item: GalleryFile.VideoEntry,
        onResult: ((Int) -> Unit)?
    ) {
        val collector = FrameRateCollector(onResult)

        // Only the request body moves to IO, while the collector, and so onResult, runs in the
        // caller's context once per emitted pair.
        flow<Pair<GalleryFile.VideoEntry, Number>> { FrameRateCollector(item, context).collect(this) }
            .flowOn(Dispatchers.IO)
            .collect(collector)
    }

    private class VideoInfoResultCollector(
        private val onResult: ((VideoInfo) -> Unit)?
    ) : FlowCollector<Pair<GalleryFile.DownloadOptions, VideoInfo?>> {
        override suspend fun emit(value: Pair<GalleryFile.DownloadOptions, VideoInfo?>) {
            // Entries whose info could not be read are not passed on.
            val result = value.second ?: return

            onResult?.invoke(result)
        }
    }

    suspend fun requestVideoInfo(
        options: GalleryFile.DownloadOptions,
        onResult: ((VideoInfo) -> Unit)?
    ) {
        val collector = VideoInfoResultCollector(onResult)

        flow<Pair<GalleryFile.DownloadOptions, VideoInfo?>> { VideoInfoCollector(listOf(options)).collect(this) }
            .flowOn(Dispatchers.IO)
            .collect(collector)
    }
}
