/*
 * Turns the given entries into FileTransferTask records and emits the single CopyResult that
 * MediaStoreManager.copyFiles returns for copying them all.
 */
package app.gallery

import app.preset.GalleryFile
import app.remotefiles.CopyResult
import app.remotefiles.FileTransferTask
import app.remotefiles.MediaStoreManager
import kotlinx.coroutines.flow.FlowCollector

internal class SaveFilesToDeviceSuspend(
    private val files: List<GalleryFile.VideoEntry>,
    private val repository: GalleryRepository
) : suspend (FlowCollector<CopyResult>) -> Unit {

    /** As a flow body: flow(SaveFilesToDeviceSuspend(files, repository)). */
    override suspend fun invoke(collector: FlowCollector<CopyResult>) = collect(collector)
    suspend fun collect(
        collector: FlowCollector<CopyResult>
    ) {
        collector.emit(
            MediaStoreManager.copyFiles(
                repository.context,
                files.map {
                    // contentUri is the source to copy, and the media type, name, date and size go
                    // with it.
                    FileTransferTask(it.mediaType, it.name, it.size, it.dateAdded, it.contentUri)
                }
            )
        )
    }
}
