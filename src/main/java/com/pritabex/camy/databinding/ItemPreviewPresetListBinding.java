/*
 * View binding of res/layout/item_preview_preset_list.xml: one row of the preset list
 */
package com.pritabex.camy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class ItemPreviewPresetListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;

    public ItemPreviewPresetListBinding(@NonNull ConstraintLayout root, @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.root = root;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.ivDelete = ivDelete;
        this.ivEdit = ivEdit;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
