/*
 * View binding of res/layout/item_main_panel_my_edit.xml: the main panel's "my edits" strip
 */
package com.pritabex.camy.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemMainPanelMyEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView myEditRecyclerview;
    @NonNull
    public final View viewMyEditBottomDivider;

    public ItemMainPanelMyEditBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView myEditRecyclerview, @NonNull View viewMyEditBottomDivider) {
        this.root = root;
        this.myEditRecyclerview = myEditRecyclerview;
        this.viewMyEditBottomDivider = viewMyEditBottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
