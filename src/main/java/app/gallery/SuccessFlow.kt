/*
 * Wraps a flow of numeric status codes and re-emits each one as a Boolean that is true only when
 * the code converts to integer zero.
 */
package app.gallery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Использование:
 *      SuccessFlow(upstream)
 *          .collect {
 *              Log.i("Debug", "Success: $it")
 *          }
 **/
class SuccessFlow(
    private val upstream: Flow<Number>
) : Flow<Boolean> {
    private class SuccessCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<Number> {
        override suspend fun emit(value: Number) {
            // toInt truncates first, so 0.5 counts as success while -1 or 1 do not.
            val isSuccess = value.toInt() == 0
            collector.emit(isSuccess)
        }
    }

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SuccessCollector(collector))
    }
}
