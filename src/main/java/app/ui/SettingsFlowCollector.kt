/*
 * Each Boolean emitted by the settings flow calls showIn or onDestroyView on the activity's
 * helper, repeating the call for equal consecutive values.
 */
package app.ui

import com.pritabex.camy.SettingActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows the helper while the settings flow emits true and closes it otherwise.
 */
class SettingsFlowCollector(
    private val activity: SettingActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.helper.value.show(activity)
        } else {
            activity.helper.value.dismiss()
        }
    }
}
