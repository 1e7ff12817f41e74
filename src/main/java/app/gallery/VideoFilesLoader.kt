/*
 * Lists the files in the app's external Downloads folder, looks each name up through
 * DownloadsHelper and emits only the entries typed as video.
 */
package app.gallery

import android.os.Environment
import app.preset.GalleryFile
import app.remotefiles.DownloadsHelper
import app.util.FileUtils
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

/**
 * Задача: найти все видеофайлы, относящиеся к приложению
 **/
class VideoFilesLoader(
    private val repository: VideoRepository
) : suspend (FlowCollector<List<GalleryFile.VideoEntry>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<GalleryFile.VideoEntry>>) {
        val context = repository.context

        // Папка приложения -- там должны храниться скачанные видео
        var dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        // The fallback path joins the Downloads folder name onto the app's external files root.
        if (dir == null) {
            dir = File(context.getExternalFilesDir(null), Environment.DIRECTORY_DOWNLOADS)
        }

        val items = if (FileUtils.isEmpty(dir)) {
            listOf()
        } else {
            // Names that DownloadsHelper cannot resolve are skipped, and a null listFiles result
            // leaves the list empty.
            mutableListOf<GalleryFile.VideoEntry>().also { tmp ->
                dir?.listFiles()?.forEach { file ->
                    DownloadsHelper.getDownloadItem(context, file.name)?.let {
                        tmp.add(it)
                    }
                }
            }
        }.filter { it.mediaType == GalleryFile.MediaType.Video }

        collector.emit(items)
    }
}
