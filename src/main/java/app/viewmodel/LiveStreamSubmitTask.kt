/*
 * Coroutine body that sends one live_streaming setting to the camera (system.json, type "set")
 * through the live-stream view model's API client. A reply with the settings goes to onDone; a
 * failure goes to the view model's onError.
 */
package app.viewmodel

import com.pritabex.camy.api.ApiResult
import com.pritabex.camy.api.Response
import kotlinx.coroutines.CoroutineScope

class LiveStreamSubmitTask(
    private val viewModel: LiveStreamViewModel,
    private val liveStreaming: Response.SettingItem.LiveStreaming,
    private val onDone: (Response.Settings) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loading.value = true
        viewModel.api.setSettings(liveStreaming) { response ->
            viewModel.loading.value = false
            when (response) {
                is ApiResult.Success -> onDone(response.body)
                is ApiResult.Failure -> viewModel.onError?.invoke(Exception(response.message))
                is ApiResult.ThrowableResult -> viewModel.onError?.invoke(response.throwable)
                else -> {}
            }
        }
    }
}
