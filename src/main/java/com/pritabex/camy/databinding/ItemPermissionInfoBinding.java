/*
 * View binding of res/layout/item_permission_info.xml: one permission of the permission info list
 */
package com.pritabex.camy.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPermissionInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvBullet;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    public ItemPermissionInfoBinding(@NonNull ConstraintLayout root, @NonNull TextView tvBullet, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.root = root;
        this.tvBullet = tvBullet;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
