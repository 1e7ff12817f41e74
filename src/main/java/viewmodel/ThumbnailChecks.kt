/*
 * Steps GalleryActivity.checkVisibleItems runs over the camera files of the rows on screen before
 * their video details are asked for: which files still need them, remembering the row that shows
 * each file, skipping files already asked for, and the order of the requests (newest first).
 * Written from their caller.
 */
package viewmodel

import app.preset.GalleryFile
import app.viewmodel.GalleryViewModel

/** Camera videos whose details are not known yet. */
object ThumbnailCandidateFilter : (GalleryFile) -> Boolean {
    override fun invoke(file: GalleryFile): Boolean =
        file is GalleryFile.DownloadOptions && file.mediaType == GalleryFile.MediaType.Video && file.videoInfo == null
}

/** Remembers in the view model the list position of the row that shows the file. */
class ThumbnailPositionMarker(
    private val viewModel: GalleryViewModel,
    private val position: Int
) : (GalleryFile) -> Unit {
    override fun invoke(file: GalleryFile) {
        viewModel.filePositions[file] = position
    }
}

/** True for files already queued in the view model. */
class ThumbnailRequestedCheck(private val viewModel: GalleryViewModel) : (GalleryFile) -> Boolean {
    override fun invoke(file: GalleryFile): Boolean = file in viewModel.pendingFiles
}

/** Newest camera file first. */
class ThumbnailOrder : Comparator<GalleryFile.DownloadOptions> {
    override fun compare(a: GalleryFile.DownloadOptions, b: GalleryFile.DownloadOptions): Int =
        b.timestamp.compareTo(a.timestamp)
}
