/*
 * Requests video info for the given files. For each file the callback returns, it finds the first
 * section entry that shows the file and sends that position and the file to onResult.
 */
package app.viewmodel

import app.gallery2.ListItem
import app.preset.GalleryFile

suspend fun requestVideoInfo(
    gvm: GalleryViewModel,
    files: List<GalleryFile.DownloadOptions>,
) {
    val repository = gvm.repository
    repository.requestVideoInfo(files) { file ->
        val dataList = gvm.gallerySections.value
        // Position of the list entry that shows this file, or -1 if none does
        val index = dataList?.indexOfFirst { item ->
            when (item) {
                is ListItem.ThumbnailGroup -> item.items.map { it.data }.contains(file)
                is ListItem.ThumbnailItem -> item.data == file
                else -> false
            }
        } ?: -1

        // A file that no entry shows, or a null section list, gives -1 and is not reported.
        if (index >= 0) {
            gvm.onResult?.invoke(index to file)
        }
    }
}
