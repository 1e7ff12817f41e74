/*
 * View binding of res/layout/item_gallery_thumbnail_group4.xml: a gallery row of four thumbnail slots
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

public final class ItemGalleryThumbnailGroup4Binding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public ItemGalleryThumbnailGroup4Binding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemGalleryThumbnailGroup4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGalleryThumbnailGroup4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_gallery_thumbnail_group4, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemGalleryThumbnailGroup4Binding bind(@NonNull View rootView) {
        return new ItemGalleryThumbnailGroup4Binding((LinearLayout) rootView);
    }
}
