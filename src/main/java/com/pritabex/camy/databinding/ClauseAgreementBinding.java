/*
 * View binding of res/layout/item_clause_agreement.xml: one clause with its agreement checkbox
 */
package com.pritabex.camy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class ClauseAgreementBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final ImageView ivClauseItemCheckbox;
    @NonNull
    public final TextView tvClauseItem;

    public ClauseAgreementBinding(@NonNull ConstraintLayout root, @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull ImageView ivClauseItemCheckbox, @NonNull TextView tvClauseItem) {
        this.root = root;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.ivClauseItemCheckbox = ivClauseItemCheckbox;
        this.tvClauseItem = tvClauseItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
