/*
 * Ties the initializer screen to the view model's loading state while collection runs: each true
 * emission shows it in the activity and each false emission dismisses it through onDestroyView.
 */
package app.ui

import com.pritabex.camy.PreviewActivity

/**
 * PreviewActivity.initViewModelFlow() 에서 실행되는
 * viewModel.loadingState collect 블록.
 *
 * 핵심 동작:
 *   - Loading=true  → initializer 화면 표시
 *   - Loading=false → initializer.onDestroyView() 호출로 해제
 */
class PreviewFlowLoader(private val activity: PreviewActivity) {

    suspend fun load() {
        activity.getViewModel().loadingState.collect { Loading ->
            if(Loading){
                activity.initializerLazy.value.show(activity)
            }
            else {
                if (activity.initializerLazy.isInitialized()) activity.initializerLazy.value.dismiss()
            }
        }
    }
}
