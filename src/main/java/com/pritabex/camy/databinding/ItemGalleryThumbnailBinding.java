/*
 * View binding of res/layout/item_gallery_thumbnail.xml: one gallery thumbnail with its downloaded mark and tag
 */
package com.pritabex.camy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pritabex.camy.R;

public final class ItemGalleryThumbnailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CardView cvItemThumbnail;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivTagDownloaded;
    @NonNull
    public final TextView tvTag;

    public ItemGalleryThumbnailBinding(@NonNull ConstraintLayout root, @NonNull CardView cvItemThumbnail, @NonNull ImageView ivImage, @NonNull ImageView ivTagDownloaded, @NonNull TextView tvTag) {
        this.root = root;
        this.cvItemThumbnail = cvItemThumbnail;
        this.ivImage = ivImage;
        this.ivTagDownloaded = ivTagDownloaded;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemGalleryThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGalleryThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_gallery_thumbnail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemGalleryThumbnailBinding bind(@NonNull View rootView) {
        CardView cvItemThumbnail = ViewBindings.findChildViewById(rootView, R.id.cv_item_thumbnail);
        if (cvItemThumbnail == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cv_item_thumbnail));
        }
        ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
        if (ivImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_image));
        }
        ImageView ivTagDownloaded = ViewBindings.findChildViewById(rootView, R.id.iv_tag_downloaded);
        if (ivTagDownloaded == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_tag_downloaded));
        }
        TextView tvTag = ViewBindings.findChildViewById(rootView, R.id.tv_tag);
        if (tvTag == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_tag));
        }
        return new ItemGalleryThumbnailBinding((ConstraintLayout) rootView, cvItemThumbnail, ivImage, ivTagDownloaded, tvTag);
    }
}
