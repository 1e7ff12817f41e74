/*
 * Sends the settings call with type set to get and emits the awaited response once.
 */
package com.pritabex.camy.api

import retrofit2.await
import kotlinx.coroutines.flow.flow

internal fun getSettingsFlow(
    repository: CamyApiClient
) = flow {
    val response = repository.service.postSystem(hashMapOf<String, Any>("type" to "get")).let { call: retrofit2.Call<Response.Settings> -> call.await() }
    emit(response)
}
