/*
 * Opens the clause detail screen for one list row. It captures the adapter, the row's position,
 * item, link and checked state, and when invoked it packs them into an Intent aimed at
 * ClauseDetailActivity and hands it to the adapter's ClauseListener. Starting the screen is left
 * to the listener; if none is set when invoke runs, the Intent is dropped.
 */
package app.gallery2;

import android.content.Intent;

import com.pritabex.camy.ClauseDetailActivity;

public final class OpenClauseDetailAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ClauseAgreementAdapter host;
    public final ClauseItem item;
    public final boolean isChecked;
    public final int position;
    public final String url;

    public OpenClauseDetailAction(ClauseAgreementAdapter host, int position, ClauseItem item, String url, boolean isChecked) {
        super(0);
        this.host = host;
        this.position = position;
        this.item = item;
        this.url = url;
        this.isChecked = isChecked;
    }

    @Override
    public Object invoke() {
        // The Intent is built from the adapter's context, so the adapter must have a context by
        // the time this runs.
        Intent intent = new Intent(this.host.context, ClauseDetailActivity.class);
        ClauseAgreementAdapter clauseAgreementAdapter = this.host;
        int index = this.position;
        ClauseItem clauseItem = this.item;
        String detailUrl = this.url;
        boolean checked = this.isChecked;
        intent.putExtra("clause_detail_index", index);
        // The title extra is the item's capitalized content; for Agreement and Info that content
        // holds the title argument.
        intent.putExtra("clause_detail_title", clauseItem.capitalizedContent());
        intent.putExtra("clause_detail_url", detailUrl);
        intent.putExtra("clause_detail_is_checked", checked);
        // The listener is read at invoke time, so one set after this action was created is still
        // used.
        ClauseAgreementAdapter.ClauseListener clauseListener = clauseAgreementAdapter.listener;
        if (clauseListener != null) {
            clauseListener.openClauseDetail(intent);
        }
        return kotlin.Unit.INSTANCE;
    }
}
