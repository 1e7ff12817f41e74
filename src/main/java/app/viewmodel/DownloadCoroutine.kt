/*
 * Downloads remote gallery files after a free-space check and reports progress through two
 * optional callbacks. invoke launches one coroutine in the caller's scope that passes every item
 * to RemoteFilesHelper.downloadFile. Each completion callback advances a shared index and success
 * count, and the last completion ends loading and clears the job stored on the view model.
 */
package app.viewmodel

import android.os.Environment
import android.os.StatFs
import app.preset.GalleryFile
import app.remotefiles.RemoteFilesHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DownloadCoroutine(
    private val items: List<GalleryFile.DownloadOptions>,
    private val progressCallback: ((
        succeeded: Int,
        total: Int
    ) -> Unit)?,
    private val viewModel: GalleryViewModel,
    private val countCallback: ((
        progress: Int,
        index: Int,
        total: Int
    ) -> Unit)?,
    private val overwrite: Boolean
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (items.isEmpty()) {
            // An empty list reports zero of zero at once, without touching the loading state or
            // starting a job.
            progressCallback?.invoke(0, 0)
        } else {
            val stat = StatFs(Environment.getDataDirectory().path)
            val blockSize = stat.blockSizeLong
            val availableBlocks = stat.availableBlocksLong
            val availableSpace = blockSize * availableBlocks
            val totalSize = items.fold(0L) { total, current ->
                total + current.size
            }
            // Twice the download size plus 100 MB must stay free
            if (availableSpace - totalSize * 2 < 104_857_600L) {
                // When there is too little space, the code posts the save event and returns
                // without calling either callback.
                viewModel.saveEvent.value = Event(true)
                return
            }

            val total = items.size
            var index = 1
            var succeeded = 0
            fun checkExit() {
                // index starts at 1, so with three items the completions move it to 2, 3 and 4,
                // and only the third completion passes total.
                if (++index > total) {
                    viewModel.loading.value = false
                    viewModel.setScanJob(null)
                    progressCallback?.invoke(succeeded, total)
                }
            }

            viewModel.loading.value = true
            countCallback?.invoke(0, index, total)
            val job = coroutineScope.launch {
                items.forEach { item ->
                    RemoteFilesHelper.downloadFile(
                        viewModel.repository.context,
                        item,
                        overwrite,
                        {
                            countCallback?.invoke(it, index, total)
                        }
                    ) {
                        if (it) {
                            succeeded++
                        }
                        checkExit()
                    }
                }
            }
            viewModel.setScanJob(job)
        }
    }
}
