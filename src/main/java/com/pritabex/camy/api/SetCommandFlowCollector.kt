/*
 * Sends one "set" command built from an item name and its value, then emits the single result into
 * the given flow collector.
 */
package com.pritabex.camy.api

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.await

class SetCommandFlowCollector internal constructor(
    private val api: CamyApiClient,
    private val command: ItemValue<*>
) {

    /**
     * The request is built and sent only when collect runs, so each call to collect sends the
     * command again.
     */
    suspend fun collect(collector: FlowCollector<Response.Command>) {
        collector.emit(
            api.service.postCommand(
                api.filterNonNull(
                    hashMapOf<String, Any?>(
                        "type" to "set",
                        "item" to command.itemName,
                        "value" to command.value
                    )
                )
            )
            .let { call: retrofit2.Call<Response.Command> -> call.await() }
        )
    }

}
