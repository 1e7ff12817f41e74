/*
 * View binding of res/layout/item_clause_info.xml: an information row of the clause list
 */
package com.pritabex.camy.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemClauseInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvTitle;

    public ItemClauseInfoBinding(@NonNull ConstraintLayout root, @NonNull TextView tvTitle) {
        this.root = root;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
