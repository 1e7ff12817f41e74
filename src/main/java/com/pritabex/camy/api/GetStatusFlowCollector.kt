/*
 * Fetches the camera status with a single "get" request and emits the one result into the given
 * flow collector.
 */
package com.pritabex.camy.api

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.await

class GetStatusFlowCollector internal constructor(private val api: CamyApiClient) {

    suspend fun collect(collector: FlowCollector<Response.Status2>) {
        collector.emit( api.service.postDevice(
            hashMapOf<String, Any>("type" to "get"))
            .let { call: retrofit2.Call<Response.Status2> -> call.await() }
        )
    }

}
