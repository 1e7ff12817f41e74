/*
 * Maps each upstream number to true when its integer value is zero.
 */
package app.gallery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class DeleteFilesFlow(
	private val upstream: Flow<*>
) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		// A non-Number element throws ClassCastException and ends collection.
		upstream.map { (it as Number).toInt() == 0 }.collect(collector)
	}
}
