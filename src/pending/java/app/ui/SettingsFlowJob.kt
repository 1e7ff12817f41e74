/*
 * Suspends while forwarding every settings flow value to a SettingsFlowCollector.
 */
package app.ui

import com.pritabex.camy.SettingActivity

suspend fun settingsFlowJob(activity: SettingActivity) {
    activity.getSettingsViewModel().settingsFlow.collect(SettingsFlowCollector(activity))
}
