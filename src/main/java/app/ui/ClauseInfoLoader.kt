/*
 * Collects the view model's item flow and, on every emission, closes the loading dialog and
 * submits a fixed two-item clause list built from string resources, so the loading screen stays up
 * until the first emission arrives.
 */
package app.ui

import app.gallery2.ClauseItem
import com.pritabex.camy.ClauseInfoActivity
import com.pritabex.camy.R

/**
 * 동작:
 *   - 약관 정보 흐름에서 값이 올 때마다 로딩 화면을 닫는다.
 *   - 두 개의 약관 항목을 만들어 약관 목록 어댑터에 제출한다.
 */
class ClauseInfoLoader(private val activity: ClauseInfoActivity) {

    suspend fun load() {
        activity.viewModel.observeItems().collect { result ->
            activity.loadingDialog.dismiss()

            val allItems = arrayOf(
                ClauseItem.Info(null, String.format(activity.getString(R.string.clause_item_1), activity.getString(R.string.app_title)), true, clauseUrl(activity, 1, R.string.clause1_url_format), 1),
                ClauseItem.Info(null, String.format(activity.getString(R.string.clause_item_2), activity.getString(R.string.app_title)), true, clauseUrl(activity, 2, R.string.clause2_url_format), 1)
            ).toList()

            activity.clauseListAdapter.submitList( allItems ,null )
        }
    }
}
