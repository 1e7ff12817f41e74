/*
 * The preview's launch-time load as a coroutine body: the status is fetched as a first load
 * (initial = true) and handled like the one the view model fetches when it is created, so a
 * preview that stopped on an error can be started again.
 */
package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PreviewLaunchTask(
    private val viewModel: PreviewViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchStatus(true) { PreviewViewModel.handleStatus(viewModel, it) }
    }
}
