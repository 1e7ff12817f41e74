/*
 * Runs a batch panorama download inside the caller's coroutine scope. Each file's completion
 * callback feeds one shared counter, so the caller gets progress and then a single overall result.
 * The launched job is handed to the view model.
 */
package app.viewmodel

import app.preset.GalleryFile
import app.remotefiles.RemoteFilesHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PanoramaDownloadCoroutine(
    private val items: List<GalleryFile.DownloadOptions>,
    private val onResult: ((Boolean) -> Unit)?,
    private val viewModel: GalleryViewerViewModel,
    private val onProgress: ((Int, Int) -> Unit)?,
    private val sourceUrl: String,
) {
    /**
     * Downloads every entry in [items] one after another, reporting
     * per-file progress via [onProgress] and one final result via
     * [onResult]: `true` only when every entry succeeds.
     *
     * The loading flag is set while downloading and cleared here when
     * any entry fails. The launched job is handed to the view model
     * via [GalleryViewerViewModel.setDownloadJob].
     */
    fun CoroutineScope.execute() {
        // With no entries, failure is reported at once: no job is launched and the loading flag is
        // left untouched.
        if (items.isEmpty()) {
            onResult?.invoke(false); return
        }
        val total = items.size
        var completed = 0
        val results = mutableListOf<Boolean>()
        // Each call records one outcome and bumps the counter, and the result fires when the count
        // reaches items.size. For three entries where the second fails, progress goes (1,3),
        // (2,3), (3,3) and onResult receives false.
        val onItemDone: (Boolean) -> Unit = { success ->
            results.add(success)
            completed++
            onProgress?.invoke(completed, total)
            if (completed == total) {
                val allSuccess = results.all { it }
                if (!allSuccess) {
                    viewModel.loading.value = false
                }
                onResult?.invoke(allSuccess)
            }
        }
        viewModel.loading.value = true
        val job = launch {
            items.forEach { entry ->
                RemoteFilesHelper.downloadPanorama(
                    viewModel.repository.context,
                    sourceUrl,
                    entry,
                    onItemDone,
                )
            }
        }
        viewModel.downloadJob = job
        // A finished or cancelled batch is no longer a download: the alive poller stops polling
        // in the background again
        job.invokeOnCompletion { viewModel.downloadJob = null }
    }

}
