/*
 * Walks the download items in order and emits each item paired with its video metadata, reading
 * metadata from the item's path only when none is stored yet. Read results are saved back onto the
 * item, so a later run over the same items reuses them.
 */
package app.util

import app.preset.GalleryFile.DownloadOptions
import metadata.MetadataReader
import app.preset.VideoInfo
import kotlinx.coroutines.flow.FlowCollector

class VideoInfoCollector(private val items: List<DownloadOptions>) {
    suspend fun collect(collector: FlowCollector<Pair<DownloadOptions, VideoInfo?>>) {
        suspend fun emit(item: DownloadOptions, videoInfo: VideoInfo?) {
            collector.emit(Pair(item, videoInfo))
        }

        for (item in items) {
            // Already-known info is emitted once and skips reading the file.
            if (item.videoInfo != null) {
                emit(item, item.videoInfo)
                continue
            }
            val path = item.path
            var videoInfo: VideoInfo? = null
            if (path != null) {
                videoInfo = MetadataReader.readVideoInfo(path)
                item.videoInfo = videoInfo
                emit(item, videoInfo)
                continue
            }
            // 以下のコードはパスが無い場合のみ実行される
            // 取得に失敗した場合は上で null が一回だけ送られる
            if (videoInfo == null) {
                emit(item, null)
            }
        }
    }
}
