/*
 * View binding of res/layout/item_main_header_video.xml: one page of the main screen's header
 * video pager (player view with a thumbnail over it).
 */
package com.pritabex.camy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pritabex.camy.R;

public final class ItemMainHeaderVideoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivHeaderVideoThumbnail;
    public final PlayerView playerView;

    public ItemMainHeaderVideoBinding(ConstraintLayout root, ImageView ivHeaderVideoThumbnail, PlayerView playerView) {
        this.root = root;
        this.ivHeaderVideoThumbnail = ivHeaderVideoThumbnail;
        this.playerView = playerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemMainHeaderVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_main_header_video, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int id = R.id.iv_header_video_thumbnail;
        ImageView thumbnail = ViewBindings.findChildViewById(view, id);
        if (thumbnail != null) {
            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(view, id);
            if (playerView != null) {
                return new ItemMainHeaderVideoBinding((ConstraintLayout) view, thumbnail, playerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
