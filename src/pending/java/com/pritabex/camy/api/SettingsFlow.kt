/*
 * Sends the settings call with type set to get and emits the awaited response once.
 */
package com.pritabex.camy.api

import network.await
import kotlinx.coroutines.flow.flow

internal fun getSettingsFlow(
    repository: CamyApiRequest
) = flow {
    val response = repository.service.getSettings(mapOf("type" to "get")).await()
    emit(response)
}
