/*
 * View binding of res/layout/layout_preview_settings_button.xml: the icon, title and subtitle of a preview settings button
 */
package com.pritabex.camy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PreviewSettingsButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    public PreviewSettingsButtonBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconView, @NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.root = root;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
