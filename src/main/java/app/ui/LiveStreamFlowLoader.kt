/*
 * Mirrors the view model's loading flag onto the settings helper's loading screen for as long as
 * collection runs: each true emission shows it in the activity and each false emission removes it.
 */
package app.ui

import com.pritabex.camy.LiveStreamSettingsActivity

/**
 * LiveStreamSettingsActivity.initViewModelFlow() 에서 실행되는
 * viewModel.loading collect 블록.
 *
 * 핵심 동작:
 *   - loading=true  → settingsHelper 로딩 화면 표시
 *   - loading=false → settingsHelper 로딩 화면 제거
 */
class LiveStreamFlowLoader(private val activity: LiveStreamSettingsActivity) {

    suspend fun load() {
        activity.viewModel.loading.collect {
            if(it){
                activity.settingsHelper.show(activity)
            }
            else {
                activity.settingsHelper.dismiss()
            }
        }
    }
}
