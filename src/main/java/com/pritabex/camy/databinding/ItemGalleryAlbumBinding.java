/*
 * View binding of res/layout/item_gallery_album.xml: one album of the gallery's album list: its file count and title
 */
package com.pritabex.camy.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemGalleryAlbumBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvTitle;

    public ItemGalleryAlbumBinding(@NonNull ConstraintLayout root, @NonNull TextView tvCount, @NonNull TextView tvTitle) {
        this.root = root;
        this.tvCount = tvCount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
