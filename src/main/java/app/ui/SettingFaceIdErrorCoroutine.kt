/*
 * Turns each non-null error from the face-ID view model into a cancelable connection-error alert.
 */
package app.ui

import com.pritabex.camy.SettingFaceIdActivity
import app.dialog.AppDialogs
import app.preset.PreviewError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class SettingFaceIdErrorCoroutine(private val activity: SettingFaceIdActivity) {

    suspend fun run() {
        // filterNotNull drops null emissions, so clearing the error shows no dialog.
        activity.viewModel.resultState.filterNotNull().collect(SettingFaceIdErrorCollector(activity))
    }

    private class SettingFaceIdErrorCollector(
        private val activity: SettingFaceIdActivity
    ) : FlowCollector<PreviewError> {
        /**
         * The error's contents are ignored, and every error shows the same message key.
         */
        override suspend fun emit(error: PreviewError) {
            AppDialogs.showAlert(
                activity = activity,
                messageKey = "app_connection_error",
                cancelable = true
            )
        }
    }
}
