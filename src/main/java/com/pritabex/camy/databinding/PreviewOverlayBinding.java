/*
 * View binding of res/layout/layout_preview_overlay.xml: the preview's popup: title, content, progress and the two buttons
 */
package com.pritabex.camy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.pritabex.camy.widget.RotatableLayout;

public final class PreviewOverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout bottomButtons;
    @NonNull
    public final ConstraintLayout dialog;
    @NonNull
    public final ConstraintLayout dialogBody;
    @NonNull
    public final ConstraintLayout doNotShowAgain;
    @NonNull
    public final ConstraintLayout progress;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final ImageView doNotShowAgainCheckbox;
    @NonNull
    public final ImageView topIcon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RotatableLayout rotateLayoutWrapper;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView contentSubText;
    @NonNull
    public final TextView doNotShowAgainText;
    @NonNull
    public final TextView leftButton;
    @NonNull
    public final TextView progressMainText;
    @NonNull
    public final TextView progressSubText;
    @NonNull
    public final TextView rightButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View titleDivider;

    public PreviewOverlayBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout bottomButtons, @NonNull ConstraintLayout dialog, @NonNull ConstraintLayout dialogBody, @NonNull ConstraintLayout doNotShowAgain, @NonNull ConstraintLayout progress, @NonNull ConstraintLayout titleLayout, @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull ImageView doNotShowAgainCheckbox, @NonNull ImageView topIcon, @NonNull ProgressBar progressBar, @NonNull RotatableLayout rotateLayoutWrapper, @NonNull TextView contentText, @NonNull TextView contentSubText, @NonNull TextView doNotShowAgainText, @NonNull TextView leftButton, @NonNull TextView progressMainText, @NonNull TextView progressSubText, @NonNull TextView rightButton, @NonNull TextView titleText, @NonNull View titleDivider) {
        this.root = root;
        this.bottomButtons = bottomButtons;
        this.dialog = dialog;
        this.dialogBody = dialogBody;
        this.doNotShowAgain = doNotShowAgain;
        this.progress = progress;
        this.titleLayout = titleLayout;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.doNotShowAgainCheckbox = doNotShowAgainCheckbox;
        this.topIcon = topIcon;
        this.progressBar = progressBar;
        this.rotateLayoutWrapper = rotateLayoutWrapper;
        this.contentText = contentText;
        this.contentSubText = contentSubText;
        this.doNotShowAgainText = doNotShowAgainText;
        this.leftButton = leftButton;
        this.progressMainText = progressMainText;
        this.progressSubText = progressSubText;
        this.rightButton = rightButton;
        this.titleText = titleText;
        this.titleDivider = titleDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
