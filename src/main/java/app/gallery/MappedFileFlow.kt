/*
 * Rebuilds the list of camera files each time the upstream flow produces a value, and emits that
 * list. Each rebuild reads the local downloads folder, then lists the remote directories that
 * match RemoteFilesHelper.mediaPattern and collects their non-empty media files. After that it
 * folds each PANORAMA subfolder that has at least one image into a single synthetic entry. Finally
 * each entry is marked downloaded when a local file has the same Logger.keyOf key.
 */
package app.gallery

import android.os.Environment
import app.preset.GalleryFile
import app.preset.PanoramaInfo
import app.remotefiles.DownloadsHelper
import app.remotefiles.ListingFilter
import app.remotefiles.ListingSorter
import app.remotefiles.RemoteFilesHelper
import app.util.FileUtils
import app.util.Logger
import com.pritabex.camy.api.CamyApiClient
import com.pritabex.camy.api.FileType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

internal class MappedFileFlow(
    private val upstream : Flow<Boolean>,
    private val repository: GalleryRepository
) : Flow<List<GalleryFile.DownloadOptions>> {
    override suspend fun collect(collector: FlowCollector<List<GalleryFile.DownloadOptions>>) {
        // The whole listing is redone for every upstream value, and each pass suspends until the
        // downstream emit returns.
        upstream.collect { isCameraOnline ->
            val context = repository.context
            
            val downloadFolder =
                context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    ?: File(context.getExternalFilesDir(null), Environment.DIRECTORY_DOWNLOADS)

            // Same scan as the gallery loader: files that DownloadsHelper cannot resolve are
            // dropped.
            val downloadedFiles = if (FileUtils.isEmptyDir(downloadFolder)) {
                emptyList()
            } else {
                ArrayList<GalleryFile.VideoEntry>()
                    .apply {
                        downloadFolder.listFiles()?.forEach {
                            val entry =
                                DownloadsHelper.getDownloadItem(context, it.name) ?: return@forEach
                            add(entry)
                        }
                    }
            }

            val local = mutableListOf<GalleryFile.DownloadOptions>()
            
            // The root listing keeps only directories whose path matches mediaPattern.
            val dirs = RemoteFilesHelper.listFiles("", ListingSorter, ListingFilter)
                .mapNotNull { item ->
                    item.takeIf {
                        item.fileType == FileType.Directory && RemoteFilesHelper.mediaPattern.matches(it.path)
                    }
                }
            dirs.forEach { item ->
                val files = RemoteFilesHelper.listFiles(item.path, ListingSorter, ListingFilter)
                    .mapNotNull { file ->
                        file.takeIf {
                            // Zero-byte files and files with no media type are left out.
                            file.fileType == FileType.File && file.mediaType != null && file.size > 0
                        }
                    }
                local.addAll(files)
            }

            // Each panorama folder is combined into a single entry
            val panoramaDirs = RemoteFilesHelper.listFiles("PANORAMA", ListingSorter, ListingFilter)
                .mapNotNull { item ->
                    item.takeIf { it.fileType == FileType.Directory }
                }
            panoramaDirs.forEach { dir ->
                val folderPath = "PANORAMA/${dir.path}"
                val fileItems = RemoteFilesHelper.listFiles(folderPath, ListingSorter, ListingFilter)
                    .mapNotNull { file ->
                        file.takeIf {
                            file.fileType == FileType.File &&
                                file.mediaType == GalleryFile.MediaType.Image &&
                                file.size > 0
                        }
                    }
                // Panorama folders with no images produce no entry.
                val files = fileItems.takeIf { it.isNotEmpty() }
                if (files != null) {
                    // Synthetic name, for example a folder path P1 becomes panorama_P1.jpg; the
                    // same name is stored as paramName.
                    val paramName = "panorama_${dir.path}.jpg"
                    val entry = GalleryFile.DownloadOptions(
                        name = paramName,
                        fileType = FileType.File,
                        timestamp = files.first().timestamp,
                        url = dir.url,
                        size = files.sumOf { it.size }
                    )
                    val previewUrl = "${CamyApiClient.cameraAddress()}DCIM/$folderPath/"
                    // Thumbnail and timestamp come from the first image listed, so they depend on
                    // the order ListingSorter produces.
                    val thumbUrl = files.firstOrNull()?.url ?: ""
                    val timestamp = files.firstOrNull()?.timestamp ?: 0L
                    entry.thumbnailUrl = thumbUrl
                    entry.previewUrl = thumbUrl
                    entry.panorama = PanoramaInfo(
                        dir.path,
                        paramName,
                        timestamp,
                        previewUrl,
                        files
                    )
                    local.add(entry)
                }
            }

            local.forEach {
                val key = Logger.keyOf(it)
                // Matching uses only the key and is a linear search per entry, so the cost grows
                // with remote entries times downloaded files.
                it.downloaded = downloadedFiles.any { file ->
                    Logger.keyOf(file) == key
                }
                // The matching file is on the phone, so a download of it succeeds without fetching.
                it.exists = it.downloaded
                
            }
            collector.emit(local)
        }
        
    }
}
