/*
 * Collects the clause view model's item stream and, on every emission, closes the loading dialog
 * and replaces the agreement list with two required clauses. Each clause title inserts the app
 * title into a localized template, and each clause carries its own URL string.
 */
package app.ui

import app.gallery2.ClauseItem
import com.pritabex.camy.ClauseAgreementActivity
import com.pritabex.camy.R

class ClauseRequestCoroutine(private val activity: ClauseAgreementActivity) {
    /**
     * Suspends for as long as the flow keeps emitting. The emitted value is ignored and the same
     * fixed two-item list is submitted again, so the dialog dismiss runs on each emission.
     */
    suspend fun requestClause() {
        activity.clauseViewModel.observeItems()
            .collect {
                activity.progressDialog.dismiss()

                activity.clauseListAdapter.submitList(
                    listOf(
                        ClauseItem.Agreement(
                            null,
                            String.format(
                                activity.getString(R.string.clause_item_1),
                                activity.getString(R.string.app_title)
                            ),
                            true,
                            clauseUrl(activity, 1, R.string.clause1_url_format),
                            0
                        ),
                        ClauseItem.Agreement(
                            null,
                            String.format(
                                activity.getString(R.string.clause_item_2),
                                activity.getString(R.string.app_title)
                            ),
                            true,
                            clauseUrl(activity, 2, R.string.clause2_url_format),
                            0
                        )
                    )
                )

            }
    }

}
