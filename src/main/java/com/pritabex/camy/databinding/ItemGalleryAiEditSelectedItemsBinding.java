/*
 * View binding of res/layout/item_gallery_ai_edit_selected_items.xml: one chosen video of the AI edit screen
 */
package com.pritabex.camy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemGalleryAiEditSelectedItemsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final TextView tvTime;

    public ItemGalleryAiEditSelectedItemsBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivDelete, @NonNull ImageView ivImage, @NonNull TextView tvTime) {
        this.root = root;
        this.ivDelete = ivDelete;
        this.ivImage = ivImage;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
