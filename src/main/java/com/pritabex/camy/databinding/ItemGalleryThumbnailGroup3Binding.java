/*
 * View binding of res/layout/item_gallery_thumbnail_group3.xml: a gallery row of three thumbnail slots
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

public final class ItemGalleryThumbnailGroup3Binding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public ItemGalleryThumbnailGroup3Binding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemGalleryThumbnailGroup3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGalleryThumbnailGroup3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_gallery_thumbnail_group3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemGalleryThumbnailGroup3Binding bind(@NonNull View rootView) {
        return new ItemGalleryThumbnailGroup3Binding((LinearLayout) rootView);
    }
}
