/*
 * Shows or hides the face-ID loading helper by collecting the view model's loading flow while run
 * is suspended.
 */
package app.ui

import com.pritabex.camy.SettingFaceIdActivity
import kotlinx.coroutines.flow.FlowCollector

class SettingFaceIdStateCoroutine(private val activity: SettingFaceIdActivity) {

    suspend fun run() {
        activity.viewModel.loading.collect(SettingFaceIdStateCollector(activity))
    }

    private class SettingFaceIdStateCollector(
        private val activity: SettingFaceIdActivity
    ) : FlowCollector<Boolean> {
        /**
         * Every emission triggers a call, so repeated equal values repeat the show or dismiss.
         */
        override suspend fun emit(isRequesting: Boolean) {
            if (isRequesting) {
                activity.lazyHelper.value.show(activity)
            } else {
                activity.lazyHelper.value.dismiss()
            }
        }
    }
}
