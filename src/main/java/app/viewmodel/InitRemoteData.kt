/*
 * Loads the device file list: the repository's device status check is mapped to files on the IO
 * dispatcher, and failures clear loading and go to onCamyError or onError.
 */
package app.viewmodel

import app.gallery.GalleryRepository
import app.gallery.MappedFileFlow
import com.pritabex.camy.api.CamyException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

private fun Flow<Boolean>.mapFile(repository: GalleryRepository) = MappedFileFlow(this, repository)

suspend fun initRemoteData(gvm: GalleryViewModel) {
    gvm.loading.value = true

    val repository = gvm.repository
    repository
        .checkDeviceStatus()
        .mapFile(repository)
        .flowOn(Dispatchers.IO)
        .catch {
            gvm.loading.value = false
            @Suppress("DEPRECATION")
            when (it) {
                is CamyException -> gvm.onCamyError?.invoke(it)
                else -> gvm.onError?.invoke(it, true)
            }
        }
        .collect {
            // Clearing first makes each emission replace the file list rather than add to it.
            gvm.localFiles.clear()
            gvm.localFiles.addAll(it)

            gvm.loading.value = false
            gvm.rebuildSections()
        }
}
