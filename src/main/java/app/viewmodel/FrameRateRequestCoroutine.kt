/*
 * Wraps one frame-rate request for a video entry. The value the repository's callback delivers is
 * written into the view model's progress state.
 */
package app.viewmodel

import app.preset.GalleryFile

class FrameRateRequestCoroutine(
    private val viewModel: GalleryViewerViewModel,
    private val request: GalleryFile.VideoEntry
) {
    /**
     * Requests the frame rate for [request] and stores the result in
     * [GalleryViewerViewModel.progress].
     */
    suspend fun execute() {
        viewModel.repository.requestFrameRate(request) { frameRate ->
            viewModel.progress.value = frameRate
        }
    }

}
