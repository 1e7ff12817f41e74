/*
 * Copies a single transfer task into device storage through MediaStoreManager and emits the
 * resulting CopyResult, which may be null, to the given collector.
 */
package app.gallery

import app.remotefiles.CopyResult
import app.remotefiles.FileTransferTask
import app.remotefiles.MediaStoreManager
import kotlinx.coroutines.flow.FlowCollector

class SaveFileToDeviceJob(
    private val task: FileTransferTask,
    private val repository: GalleryViewerRepository
) {
    suspend fun invoke(collector: FlowCollector<CopyResult?>) {
        val op = listOf(task)

        // Копирование
        val res = MediaStoreManager.saveToDevice(repository.context, op)

        collector.emit(res)
    }
}
