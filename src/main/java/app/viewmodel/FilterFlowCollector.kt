/*
 * Decorates another flow collector, casting each value to Boolean and passing it on unchanged.
 */
package app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class FilterFlowCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Forwards only values that are true
        if (value as Boolean) downstream.emit(value)
    }
}
