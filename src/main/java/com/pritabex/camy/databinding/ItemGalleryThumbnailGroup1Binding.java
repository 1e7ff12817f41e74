/*
 * View binding of res/layout/item_gallery_thumbnail_group1.xml: a gallery row of one thumbnail slot
 */
package com.pritabex.camy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pritabex.camy.R;

public final class ItemGalleryThumbnailGroup1Binding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public ItemGalleryThumbnailGroup1Binding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemGalleryThumbnailGroup1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGalleryThumbnailGroup1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_gallery_thumbnail_group1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemGalleryThumbnailGroup1Binding bind(@NonNull View rootView) {
        return new ItemGalleryThumbnailGroup1Binding((LinearLayout) rootView);
    }
}
