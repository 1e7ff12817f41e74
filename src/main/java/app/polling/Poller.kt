/*
 * Polls the alive status at a fixed interval on the Default dispatcher and routes each response:
 * code 0 goes to onSuccess, any other code goes to onErrorCode, and an exception goes to onError
 * before stop() runs. The state field guards both the launch and the loop, and stop() switches it
 * off. Setting active to false pauses requests without ending the loop.
 */
package app.polling

import com.pritabex.camy.CamyApplication
import com.pritabex.camy.api.CamyApiClient
import com.pritabex.camy.api.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

abstract class Poller<T : Response>(
    val pollInterval: Long,
    val onSuccess: ((T) -> Unit)?,
    val onErrorCode: ((Int) -> Unit)?,
    val onError: ((Throwable) -> Unit)?,
) {
    var job: Job? = null
    val apiClient by lazy { CamyApiClient(false) }
    var state = Command.Ready
    /**
     * With a SupervisorJob, a failed child coroutine does not cancel the scope or other children.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    var active = true

    /**
     * stop() cancels only what is stored in job, and this method does not set it.
     */
    fun createPollingJob(): Job = scope.launch {
        // A second call while the poller is running launches a coroutine that returns at once.
        if (synchronized(this@Poller) { (state != Command.Running).also { if (it) state = Command.Running } }) {
            pollingFlow().flowOn(Dispatchers.Default).catch { e ->
                e.printStackTrace()
                onError?.invoke(e)
                stop()
            }.collect { response ->
                val code = response.code
                if (code == 0)
                    onSuccess?.invoke(response as T)
                else
                    onErrorCode?.invoke(code)
            }
        }
    }

    private fun pollingFlow(): Flow<Response> = channelFlow {
        // The loop checks state again after each delay, so stop() ends it even when job is null.
        // While paused or in the background it still wakes every pollInterval without sending
        // anything.
        while (state == Command.Running) {
            if (active) {
                // Polling is only ever driven through the alive-status poller
                val poller = this@Poller as AliveStatusPoller
                if (poller.pollWhileInBackground || !CamyApplication.isInBackground) {
                    val status = poller.apiClient.getAliveStatus()
                    // A null status is skipped, so no callback fires for that round.
                    if (status != null) send(status)
                }
            }
            delay(pollInterval)
        }
    }

    fun stop() {
        // Repeated calls do nothing, and a poller that never ran stays Ready.
        if (state == Command.Running) {
            state = Command.Stopped
            job?.cancel("Stopped polling by calling stop().")
            job = null
        }
    }
}
