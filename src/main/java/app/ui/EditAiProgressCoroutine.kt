/*
 * Mirrors the native adapter's progress into the edit state's percent label while run is
 * suspended.
 */
package app.ui

import com.pritabex.camy.EditAIActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop

class EditAiProgressCoroutine(private val activity: EditAIActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        // drop(1) skips the first value collected, so the label only changes on later updates.
        activity.ndkAdapter.value.progress.drop(1).collect(EditAiProgressCollector(activity))
    }

    private class EditAiProgressCollector(
        private val activity: EditAIActivity
    ) : FlowCollector<Number> {
        override suspend fun emit(value: Number) {
            // toInt truncates toward zero, so 42.9 shows as "42%".
            activity.editState.setPercentText(value.toInt().toString() + "%")
            activity.editState.setProgress(value.toInt())
        }
    }
}
