/*
 * Forwards download states to optional callbacks: progress percentages go to onProgress and the
 * final success flag goes to onDone.
 */
package app.remotefiles

import com.pritabex.camy.api.DownloadState
import kotlinx.coroutines.flow.FlowCollector

class DownloadFileCollector(
    private val fileName: String,
    private val onProgress: ((Int) -> Unit)? = null,
    private val onDone: ((Boolean) -> Unit)? = null
) : FlowCollector<DownloadState> {

    override suspend fun emit(value: DownloadState) {
        when (value) {
            is DownloadState.Progress -> {
                onProgress?.invoke(value.percentage)
            }
            is DownloadState.Completed -> {
                // onDone fires only on a Completed state, so a flow that ends without one never
                // calls it.
                onDone?.invoke(value.isSuccess)
            }
        }
    }
}
