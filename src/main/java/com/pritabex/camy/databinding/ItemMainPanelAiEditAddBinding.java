/*
 * View binding of res/layout/item_main_panel_ai_edit_add.xml: the "add an AI edit" tile of the gallery list
 */
package com.pritabex.camy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemMainPanelAiEditAddBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clAiEditAdd;
    @NonNull
    public final ImageView ivAiEditAdd;
    @NonNull
    public final TextView tvAiEditAddSubtitle;
    @NonNull
    public final TextView tvAiEditAddTitle;

    public ItemMainPanelAiEditAddBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clAiEditAdd, @NonNull ImageView ivAiEditAdd, @NonNull TextView tvAiEditAddSubtitle, @NonNull TextView tvAiEditAddTitle) {
        this.root = root;
        this.clAiEditAdd = clAiEditAdd;
        this.ivAiEditAdd = ivAiEditAdd;
        this.tvAiEditAddSubtitle = tvAiEditAddSubtitle;
        this.tvAiEditAddTitle = tvAiEditAddTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
