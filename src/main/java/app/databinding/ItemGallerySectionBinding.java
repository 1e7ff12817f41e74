/*
 * View binding of res/layout/item_main_panel_video.xml: a video thumbnail with its duration label
 * (the main panel's recent videos and the AI edit list). Named as its callers name it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pritabex.camy.R;

public final class ItemGallerySectionBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivThumbnailImage;
    public final TextView tvVideoDuration;

    public ItemGallerySectionBinding(ConstraintLayout root, ImageView ivThumbnailImage, TextView tvVideoDuration) {
        this.root = root;
        this.ivThumbnailImage = ivThumbnailImage;
        this.tvVideoDuration = tvVideoDuration;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemGallerySectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_main_panel_video, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        int id = R.id.iv_thumbnail_image;
        ImageView ivThumbnailImage = ViewBindings.findChildViewById(view, id);
        if (ivThumbnailImage != null) {
            id = R.id.tv_video_duration;
            TextView tvVideoDuration = ViewBindings.findChildViewById(view, id);
            if (tvVideoDuration != null) {
                return new ItemGallerySectionBinding((ConstraintLayout) view, ivThumbnailImage, tvVideoDuration);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
