/*
 * Callback for a command response that starts status polling on the shared tracker when the
 * command succeeded and polling was requested.
 */
package com.pritabex.camy.api

import kotlinx.coroutines.launch
import app.polling.PollingJobRunner

class ResponseLauncher internal constructor(private val startOnSuccess: Boolean) :
    (ApiResult<Response.Command>) -> Unit {
    override operator fun invoke(response: ApiResult<Response.Command>) {
        // All three must hold: a Success result, startOnSuccess set, and a body code of 0. Any
        // other result does nothing.
        if (response is ApiResult.Success && startOnSuccess && response.body.code == 0) {
            CameraController.tracker.run {
                active = true
                // The tracker is marked active and keeps the launched job, which runs
                // PollingJobRunner with the tracker itself.
                pollJob = scope.launch(block = PollingJobRunner(this))
                pollJob.start()
            }
        }
    }
}
