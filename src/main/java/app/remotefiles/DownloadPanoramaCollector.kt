/*
 * Forwards panorama download states without progress reporting: only the Completed state's success
 * flag reaches the optional onDone.
 */
package app.remotefiles

import com.pritabex.camy.api.DownloadState
import kotlinx.coroutines.flow.FlowCollector

class DownloadPanoramaCollector(
    private val fileName: String,
    private val onDone: ((Boolean) -> Unit)? = null
) : FlowCollector<DownloadState> {

    override suspend fun emit(value: DownloadState) {
        when (value) {
            is DownloadState.Progress -> {
                // No progress callback for panorama
            }
            is DownloadState.Completed -> {
                onDone?.invoke(value.isSuccess)
            }
        }
    }
}
