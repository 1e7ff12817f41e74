/*
 * Wraps one video-info request for a download option. The info the repository's callback delivers
 * is written into the view model's audioData state.
 */
package app.viewmodel

import app.preset.GalleryFile

class VideoInfoRequestCoroutine(
    private val viewModel: GalleryViewerViewModel,
    private val video: GalleryFile.DownloadOptions
) {
    /**
     * Requests the video info for [video] and stores the result in
     * [GalleryViewerViewModel.audioData].
     */
    suspend fun execute() {
        viewModel.repository.requestVideoInfo(video) { info ->
            viewModel.audioData.value = info
        }
    }

}
