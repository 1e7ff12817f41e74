/*
 * Starts the manual data load for the given key and title, passes onResult through unchanged, and
 * routes the completion flag to the activity: true opens the manual by its title and false reports
 * failure.
 */
package app.ui

import com.pritabex.camy.ManualActivity

/**
 * ManualActivity.handleManualData() 에서 실행되는 매뉴얼 데이터 로드.
 *
 * 이 로더가 담당하는 것:
 *   - ManualActivity.loadManualData() 호출
 *   - 완료 콜백이 true면 onManualReady(manualTitle), false면 onManualFailed() 호출
 */
class ManualDataLoader(
    private val activity: ManualActivity,
    private val manualKey: String,
    private val manualTitle: String,
    private val onResult: (Int) -> Unit
) {
    suspend fun load() {
        ManualActivity.loadManualData(activity, activity, manualKey, manualTitle, onResult) { b ->
            if(b){
                activity.onManualReady(manualTitle)
            }
            else{
                activity.onManualFailed()
            }
        }
    }
}
