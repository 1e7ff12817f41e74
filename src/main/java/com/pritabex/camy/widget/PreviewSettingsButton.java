/*
 * Compound button that inflates its layout into itself, binds the icon, title and subtitle views,
 * and applies optional XML attributes for icon, title, subtitle and subtitle visibility. Each
 * setter updates both the bound view and a cached field, so the getters return what was last set
 * rather than reading the views.
 */
package com.pritabex.camy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.pritabex.camy.databinding.PreviewSettingsButtonBinding;


import com.pritabex.camy.R;

/**
 * A button with icon, title and subtitle
 **/
public final class PreviewSettingsButton extends ConstraintLayout
{
    /**
     * Created only after all three child views are found, and the constructor throws otherwise, so
     * a built instance always has a binding.
     */
    public final PreviewSettingsButtonBinding binding;

    public Drawable iconImageDrawable;
    public String title;
    public String subtitle;

    public PreviewSettingsButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public PreviewSettingsButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        int resId= 0;
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // the single child of this view.
        View rootView = LayoutInflater.from(context).inflate(
                R.layout.layout_preview_settings_button,
                this,
                false
        );

        this.addView(rootView);
        // resId always holds the ID currently being looked up, so the exception below names the
        // view that was missing.
        resId= R.id.iv_btn_icon;

        ImageView iconView = (ImageView)ViewBindings.findChildViewById(rootView, resId);
        if (iconView != null)
        {
            resId = R.id.tv_btn_subtitle;
            TextView subtitleView = (TextView)ViewBindings.findChildViewById(rootView, resId);
            if (subtitleView != null)
            {
                resId = R.id.tv_btn_title;
                TextView titleView = (TextView)ViewBindings.findChildViewById(rootView, resId);
                if (titleView != null)
                {
                    this.binding = new PreviewSettingsButtonBinding((ConstraintLayout)rootView, iconView, subtitleView, titleView);
                    // The cached fields start from the inflated layout's content, so they keep the
                    // layout's values when an attribute is absent.
                    this.iconImageDrawable = iconView.getDrawable();
                    this.title = ((TextView)this.binding.titleView).getText().toString();
                    this.subtitle = ((TextView)this.binding.subtitleView).getText().toString();
                    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PreviewSettingsButton);

                    int iconRes = typedArray.getResourceId(R.styleable.PreviewSettingsButton_settingsIcon, 0);
                    String title = typedArray.getString(R.styleable.PreviewSettingsButton_settingsTitle);
                    String subtitle = typedArray.getString(R.styleable.PreviewSettingsButton_settingsSubtitle);
                    boolean subtitleVisible = typedArray.getBoolean(R.styleable.PreviewSettingsButton_settingsSubtitleVisible, true);
                    // A resource ID of 0 means no icon attribute was given, and the layout's
                    // drawable is kept. Subtitle visibility defaults to true when unset.
                    if(iconRes != 0) {
                        Drawable image = ContextCompat.getDrawable(context,iconRes);
                        this.setIconImageDrawable(image);
                    }

                    if (title != null)
                    {
                        this.setTitle(title);
                    }

                    if(subtitle != null) {
                        this.setSubtitle(subtitle);
                    }

                    this.setSubtitleVisible(subtitleVisible);
                    // recycle returns the TypedArray for reuse, so it is not read after this.
                    typedArray.recycle();
                    return;
                }
            }
        }

        // Reached only when one of the three child views is absent from the inflated layout.
        String missingId = rootView.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final Drawable getIconImageDrawable() {
        return this.iconImageDrawable;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Only the icon follows the enabled state, while the title and subtitle views keep theirs.
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        ((ImageView)this.binding.iconView).setEnabled(enabled);
    }

    public final void setIconImageDrawable(Drawable image) {
        ((ImageView)this.binding.iconView).setImageDrawable(image);
        this.iconImageDrawable = image;
    }

    public final void setSubtitle(String value) {
        ((TextView)this.binding.subtitleView).setText(value);
        this.subtitle = value;
    }

    /**
     * GONE removes the subtitle from the layout instead of only hiding it, and the cached subtitle
     * text is kept.
     */
    public final void setSubtitleVisible(boolean on) {
        ((TextView)this.binding.subtitleView).setVisibility(on ? View.VISIBLE : View.GONE);
    }

    public final void setTitle(String value) {
        ((TextView)this.binding.titleView).setText(value);
        this.title = value;
    }
}
