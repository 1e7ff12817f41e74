/*
 * Coroutine body that starts the alive-status polling of a poller and keeps its job, so stop()
 * can cancel it. When the poller already polls, the running job is kept.
 */
package app.polling

import kotlinx.coroutines.CoroutineScope

class PollingJobRunner(private val poller: AliveStatusPoller) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (poller.state != Command.Running) {
            poller.job = poller.createPollingJob()
        }
    }
}
