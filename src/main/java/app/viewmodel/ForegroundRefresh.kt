/*
 * Rechecks device status when the app returns to the foreground, but only when the current album
 * is a Camy device album. Failures are reported to the error callbacks and also sent as a local
 * broadcast carrying the exception.
 */
package app.viewmodel

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.gallery2.GalleryItem2
import app.preset.GalleryFile
import com.pritabex.camy.api.CamyException
import kotlinx.coroutines.flow.catch

suspend fun performAfterAppForeground(gvm: GalleryViewModel) {
    val repository = gvm.repository
    val currentAlbum = gvm.currentAlbum
    if (currentAlbum == null) {
        return
    }

    val isCamyDevice =
        currentAlbum is GalleryItem2.CamyAlbumItem && currentAlbum.albumType == GalleryFile.AlbumType.CamyDevice
    // A null scanJob counts as finished. The value is read once, so success clears loading only
    // when this call set it, and a running scan keeps its own loading state.
    val isScanFinished = gvm.scanJob == null
    if (isCamyDevice) {
        if (isScanFinished) {
            gvm.loading.value = true
        }

        repository
            .checkDeviceStatus()
            .catch {
                gvm.loading.value = false
                // Cancelling and nulling the job makes later foreground checks treat the scan as
                // finished.
                gvm.scanJob?.cancel()
                gvm.setScanJob(null)

                @Suppress("DEPRECATION")
                when (it) {
                    is CamyException -> gvm.onCamyError?.invoke(it)
                    else -> gvm.onError?.invoke(it, true)
                }

                @Suppress("DEPRECATION")
                LocalBroadcastManager.getInstance(repository.context).sendBroadcast(
                    Intent("com.pritabex.camy.action.viewer_camy_status_failure")
                        .putExtra("camy_exception", it),
                )
            }
            .collect {
                if (isScanFinished) {
                    gvm.loading.value = false
                }
            }
    }
}
