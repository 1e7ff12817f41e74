/*
 * Builds the media entries shown for one gallery source and emits them once as a single list. For
 * the special album item type it scans the app's private downloads folder and converts each file
 * through DownloadsHelper. For any other source it queries MediaStore once per item id and per
 * media type, then joins the results. Each MediaStore row becomes a VideoEntry with an origin
 * taken from its folder path, a content URI built from its row id, and duration and resolution for
 * videos only.
 */
package app.gallery

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.gallery2.GalleryItem2
import app.preset.GalleryFile
import app.preset.VideoInfo
import app.remotefiles.DownloadsHelper
import app.remotefiles.MediaStoreManager
import app.util.FileUtils
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

internal class LocalFilesLoader(
    private val source: GalleryItem2,
    private val repository: GalleryRepository
) : suspend (FlowCollector<List<GalleryFile.VideoEntry>>) -> Unit {

    /** As a flow body: flow(LocalFilesLoader(album, repository)). */
    override suspend fun invoke(collector: FlowCollector<List<GalleryFile.VideoEntry>>) = collect(collector)

    companion object {
        /**
         * Order matters: for each bucket, video rows come before image rows in the emitted list.
         */
        private val IMAGE_VIDEO_MEDIA_TYPES = listOf(
            GalleryFile.MediaType.Video,
            GalleryFile.MediaType.Image
        )
    }
    suspend fun collect(
        collector: FlowCollector<List<GalleryFile.VideoEntry>>
    ) {
        // Exactly one list is emitted per collect call, and only after every bucket has been
        // queried.
        val data = if (source is GalleryItem2.CamyAlbumItem) {
            getDownloadsFolderMedias()
        } else {
            source.getItems()
                .flatMap { item ->
                    IMAGE_VIDEO_MEDIA_TYPES
                        .flatMap { type ->
                            queryBucket(repository.context, type, item.id)
                        }
                }
        }
        collector.emit(data)
    }

    private fun getDownloadsFolderMedias(): List<GalleryFile.VideoEntry> {
        val context = repository.context
        // Falls back to a Downloads subfolder under the app's external files root when the typed
        // lookup returns null.
        val downloadFolder =
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                ?: File(context.getExternalFilesDir(null), Environment.DIRECTORY_DOWNLOADS)
        val entries = if (FileUtils.isEmptyDir(downloadFolder)) {
            emptyList()
        } else {
            ArrayList<GalleryFile.VideoEntry>()
                .apply {
                    // Files for which getDownloadItem returns null are skipped, so the result can
                    // be shorter than the folder listing; a null listing gives an empty list.
                    downloadFolder.listFiles()?.forEach {
                        val entry = DownloadsHelper.getDownloadItem(context, it.name) ?: return@forEach
                        add(entry)
                    }
                }
        }
        return entries
    }

    private fun queryBucket(
        context: Context,
        mediaType: GalleryFile.MediaType,
        bucketId: Long
    ): List<GalleryFile.VideoEntry> {
        val result = ArrayList<GalleryFile.VideoEntry>()
        val contentResolver = context.contentResolver
        val contentUri = mediaType.externalContentUri
        // From API 29 relative_path replaces the absolute _data column, so the value read from it
        // is trimmed below only on older versions.
        val pathColumn = if (Build.VERSION.SDK_INT >= 29) "relative_path" else "_data"
        val baseProjection = arrayOf(
            "_id", "_display_name", "bucket_id", "bucket_display_name", pathColumn, "date_added", "_size"
        )
        // Each item's id is used as the MediaStore bucket_id, so only rows from that folder are
        // returned.
        val selection = "bucket_id='$bucketId'"
        val projection = if (mediaType == GalleryFile.MediaType.Video) {
            baseProjection + arrayOf("duration", "resolution")
        } else {
            baseProjection
        }
        // Rows come back ordered by date_added; a null cursor leaves the result empty.
        val cursor = with(MediaStoreManager) {
            contentResolver.queryMedia(contentUri, projection, selection, "date_added")
        }
        cursor?.use {
            val idColumn = it.getColumnIndexOrThrow("_id")
            val nameColumn = it.getColumnIndexOrThrow("_display_name")
            val bucketColumn = it.getColumnIndexOrThrow("bucket_id")
            val pathIndex = it.getColumnIndexOrThrow(pathColumn)
            val dateColumn = it.getColumnIndexOrThrow("date_added")
            val sizeColumn = it.getColumnIndexOrThrow("_size")
            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                val name = it.getString(nameColumn) ?: ""
                val bucket = it.getLong(bucketColumn)
                var path = it.getString(pathIndex) ?: ""
                if (Build.VERSION.SDK_INT < 29) {
                    // The data column holds an absolute file path; reduce it to the folder relative to storage root
                    val root = Environment.getExternalStorageDirectory()?.toString() ?: ""
                    // Example: a root of /storage/emulated/0 and a _data value of
                    // /storage/emulated/0/DCIM/Camera/a.jpg become DCIM/Camera/ after the root,
                    // the leading separator and the file name are stripped.
                    path = path.removePrefix(root).removePrefix(File.separator).removeSuffix(name)
                }
                // date_added is stored in seconds; multiplying by 1000 gives milliseconds, so 60
                // becomes 60000.
                val dateAdded = it.getLong(dateColumn) * 1000L
                val size = it.getLong(sizeColumn)
                // Plain substring checks in this order: any path containing DCIM counts as Camera
                // even if it also contains Download, and everything else is User.
                val origin = when {
                    path.contains(Environment.DIRECTORY_DCIM) -> GalleryFile.AlbumType.GalleryCamera
                    path.contains(Environment.DIRECTORY_DOWNLOADS) -> GalleryFile.AlbumType.GalleryDownloads
                    else -> GalleryFile.AlbumType.User
                }
                // The same content URI string fills both URI fields of the entry.
                val uri = Uri.withAppendedPath(contentUri, id.toString())
                val videoInfo = if (mediaType == GalleryFile.MediaType.Video) {
                    // These columns are only in the video projection, so they are looked up inside
                    // this branch.
                    val durationColumn = it.getColumnIndexOrThrow("duration")
                    val resolutionColumn = it.getColumnIndexOrThrow("resolution")
                    VideoInfo(it.getLong(durationColumn), it.getString(resolutionColumn) ?: "", 0)
                } else {
                    null
                }
                result.add(
                    GalleryFile.VideoEntry(
                        mediaType,
                        origin,
                        id,
                        bucket,
                        path,
                        uri.toString(),
                        uri.toString(),
                        name,
                        dateAdded,
                        size,
                        videoInfo
                    )
                )
            }
        }
        return result
    }
}
