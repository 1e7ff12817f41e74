/*
 * View binding of res/layout/list_item_settings_common.xml: a settings row with a title, a right text, an arrow and a switch
 */
package com.pritabex.camy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ListItemSettingsCommonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivSwitch;
    @NonNull
    public final TextView tvMain;
    @NonNull
    public final TextView tvRight;

    public ListItemSettingsCommonBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivArrow, @NonNull ImageView ivSwitch, @NonNull TextView tvMain, @NonNull TextView tvRight) {
        this.root = root;
        this.ivArrow = ivArrow;
        this.ivSwitch = ivSwitch;
        this.tvMain = tvMain;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
