/*
 * Checks free space on the data partition, then starts one remote download. It shares two counters
 * between a progress adapter and a completion adapter. The completion adapter clears the view
 * model's loading flag and downloadJob, then reports the success count.
 */
package app.viewmodel

import android.os.Environment
import android.os.StatFs
import app.preset.GalleryFile
import app.remotefiles.RemoteFilesHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.IntRef

internal class DownloadFileCoroutine(
        private val viewModel: GalleryViewerViewModel,
        private val file: GalleryFile.DownloadOptions,
        private val onProgress: ((Int, Int, Int) -> Unit)?,
        private val onComplete: ((Int, Int) -> Unit)?,
        private val toSaveCard: Boolean
) {

    fun run(scope: CoroutineScope) {
        val statFs = StatFs(Environment.getDataDirectory().path)
        val blockSize = statFs.blockSizeLong
        // Example: 500 MiB free (524288000) and a 200 MiB file (209715200) leave exactly 104857600
        // bytes, which is not below the limit, so the download proceeds.
        val available = statFs.availableBlocksLong * blockSize
        val fileSize = file.size

        // Keep at least 100 MB free beyond twice the file size
        if (available - fileSize * 2 < 104857600) {
            viewModel.completionEvent.value = Event(true)
            return
        }

        // A shared mutable counter read by the progress callback and updated by the completion
        // callback.
        val totalAllowedDuplicates = IntRef().apply { element = 1 }
        val totalDownloaded = IntRef()
        val completionCallback = DownloadCompletionCallback(totalDownloaded, totalAllowedDuplicates, viewModel, onComplete)

        // Reports 0 percent for item 1 before the transfer starts.
        onProgress?.invoke(0, totalAllowedDuplicates.element, 1)
        viewModel.loading.value = true

        // Assigning the job through the view model's setter marks the camera API as downloading.
        viewModel.downloadJob = scope.launch {
            RemoteFilesHelper.downloadFile(
                    viewModel.repository.context,
                    file,
                    toSaveCard,
                    DownloadProgressCallback(onProgress, totalAllowedDuplicates, 1),
                    completionCallback
            )
        }
    }

    private class DownloadProgressCallback(
            private val callback: ((Int, Int, Int) -> Unit)?,
            private val total: IntRef,
            private val index: Int
    ) : (Int) -> Unit {
        override fun invoke(percent: Int) {
            callback?.invoke(percent, total.element, index)
        }
    }

    private class DownloadCompletionCallback(
            private val succeeded: IntRef,
            private val total: IntRef,
            private val vm: GalleryViewerViewModel,
            private val callback: ((Int, Int) -> Unit)?
    ) : (Boolean) -> Unit {

        override fun invoke(ok: Boolean) {
            if (ok) succeeded.element += 1

            total.element += 1
            // total starts at 1, so the first completion raises it to 2 and ends the download at
            // once, reporting succeeded (0 or 1) out of 1.
            if (total.element > 1) {
                vm.loading.value = false
                vm.downloadJob = null
                callback?.invoke(succeeded.element, 1)
            }
        }
    }
}
