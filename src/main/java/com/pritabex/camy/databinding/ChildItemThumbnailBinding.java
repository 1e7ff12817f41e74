/*
 * View binding of res/layout/child_item_thumbnail.xml: one thumbnail slot of a gallery thumbnail row
 */
package com.pritabex.camy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pritabex.camy.R;

public final class ChildItemThumbnailBinding implements ViewBinding {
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

    public ChildItemThumbnailBinding(@NonNull ConstraintLayout root, @NonNull CardView cvItemThumbnail, @NonNull ImageView ivImage, @NonNull ImageView ivTagDownloaded, @NonNull TextView tvTag) {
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
    public static ChildItemThumbnailBinding bind(@NonNull View rootView) {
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
        return new ChildItemThumbnailBinding((ConstraintLayout) rootView, cvItemThumbnail, ivImage, ivTagDownloaded, tvTag);
    }
}
