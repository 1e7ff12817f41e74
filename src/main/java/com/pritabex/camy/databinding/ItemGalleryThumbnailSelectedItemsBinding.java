/*
 * View binding of res/layout/item_gallery_thumbnail_selected_items.xml: one thumbnail of the gallery's selected-items strip
 */
package com.pritabex.camy.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemGalleryThumbnailSelectedItemsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivImage;

    public ItemGalleryThumbnailSelectedItemsBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivImage) {
        this.root = root;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
