/*
 * View binding of layout main_video_indicator (included as videoIndicatorLayout in main_layout):
 * five indicator dots tagged 0 to 4 and the selector image.
 */
package databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class IndicatorLayoutBinding {
    public final ConstraintLayout root;
    public final ImageView ivIndicator1;
    public final ImageView ivIndicator2;
    public final ImageView ivIndicator3;
    public final ImageView ivIndicator4;
    public final ImageView ivIndicator5;
    public final ImageView ivIndicatorSelector;

    public IndicatorLayoutBinding(ConstraintLayout root, ImageView ivIndicator1, ImageView ivIndicator2,
            ImageView ivIndicator3, ImageView ivIndicator4, ImageView ivIndicator5, ImageView ivIndicatorSelector) {
        this.root = root;
        this.ivIndicator1 = ivIndicator1;
        this.ivIndicator2 = ivIndicator2;
        this.ivIndicator3 = ivIndicator3;
        this.ivIndicator4 = ivIndicator4;
        this.ivIndicator5 = ivIndicator5;
        this.ivIndicatorSelector = ivIndicatorSelector;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
