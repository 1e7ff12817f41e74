/*
 * Suspends while forwarding every settings flow value to a SettingsFlowCollector.
 */
package app.ui

import com.pritabex.camy.SettingActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun settingsFlowJob(activity: SettingActivity) {
    activity.getSettingsViewModel().settingsFlow.collect(SettingsFlowCollector(activity))
}

/**
 * The block SettingActivity repeats while started; the continuation argument is not used.
 */
class SettingsFlowJob(
    private val activity: SettingActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = settingsFlowJob(activity)
}
