/*
 * View binding of res/layout/item_connection_guide.xml: one page of the connection guide
 */
package com.pritabex.camy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemConnectionGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView ivGuideImage;
    @NonNull
    public final TextView tvGuideText;
    @NonNull
    public final TextView tvGuideText2;

    public ItemConnectionGuideBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivGuideImage, @NonNull TextView tvGuideText, @NonNull TextView tvGuideText2) {
        this.root = root;
        this.ivGuideImage = ivGuideImage;
        this.tvGuideText = tvGuideText;
        this.tvGuideText2 = tvGuideText2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
