/*
 * Collects the gallery view model's loading flow while run stays suspended, showing the progress
 * dialog on true and dismissing it on false.
 */
package app.ui

import com.pritabex.camy.GalleryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class GalleryFlowCoroutine(private val activity: GalleryActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        // run suspends here until the flow completes or the calling coroutine is cancelled.
        activity.viewModel.isLoading.collect(GalleryStateCollector(activity))
    }

    // Shows or hides the progress dialog as the loading state changes.
    private class GalleryStateCollector(
        private val activity: GalleryActivity
    ) : FlowCollector<Boolean> {
        override suspend fun emit(isLoading: Boolean) {
            if (isLoading) {
                activity.progressDialog.show(activity)
            } else {
                activity.progressDialog.dismiss()
            }
        }
    }
}
