/*
 * Fetches the camera status with a single "get" request and emits the one result into the given
 * flow collector.
 */
package com.pritabex.camy.api

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.await

class GetStatusFlowCollector internal constructor(private val api: CamyApiRequest) {

    suspend fun collect(collector: FlowCollector<ApiResult<Map<String, Value>>>) {
        collector.emit( api.service.getStatus(
            mapOf("type" to "get"))
            .await()
        )
    }

}
