/*
 * View binding of res/layout/layout_preview_controller.xml: the preview's player, grid lines, histogram, joystick and photo-timer countdown
 */
package com.pritabex.camy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.pritabex.camy.widget.JoystickView;
import com.pritabex.camy.widget.PreviewGridLines;
import com.pritabex.camy.widget.PreviewPlayerView;
import com.pritabex.camy.widget.RotatableLayout;

public final class LayoutPreviewControllerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clHistogram;
    @NonNull
    public final ConstraintLayout clJoystickViewWrapper;
    @NonNull
    public final CardView cvPhotoTimerCountdown;
    @NonNull
    public final FrameLayout flHistogram;
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final ImageView ivHistogram;
    @NonNull
    public final JoystickView joystickView;
    @NonNull
    public final PreviewPlayerView playerView;
    @NonNull
    public final PreviewGridLines previewGridLines;
    @NonNull
    public final RotatableLayout rotateLayoutHistogramViewWrapper;
    @NonNull
    public final RotatableLayout rotateLayoutJoystickViewWrapper;
    @NonNull
    public final RotatableLayout rotateLayoutPlayerViewWrapper;
    @NonNull
    public final TextView tvPhotoTimerCountdown;

    public LayoutPreviewControllerBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clHistogram, @NonNull ConstraintLayout clJoystickViewWrapper, @NonNull CardView cvPhotoTimerCountdown, @NonNull FrameLayout flHistogram, @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop, @NonNull ImageView ivHistogram, @NonNull JoystickView joystickView, @NonNull PreviewPlayerView playerView, @NonNull PreviewGridLines previewGridLines, @NonNull RotatableLayout rotateLayoutHistogramViewWrapper, @NonNull RotatableLayout rotateLayoutJoystickViewWrapper, @NonNull RotatableLayout rotateLayoutPlayerViewWrapper, @NonNull TextView tvPhotoTimerCountdown) {
        this.root = root;
        this.clHistogram = clHistogram;
        this.clJoystickViewWrapper = clJoystickViewWrapper;
        this.cvPhotoTimerCountdown = cvPhotoTimerCountdown;
        this.flHistogram = flHistogram;
        this.guidelineBottom = guidelineBottom;
        this.guidelineTop = guidelineTop;
        this.ivHistogram = ivHistogram;
        this.joystickView = joystickView;
        this.playerView = playerView;
        this.previewGridLines = previewGridLines;
        this.rotateLayoutHistogramViewWrapper = rotateLayoutHistogramViewWrapper;
        this.rotateLayoutJoystickViewWrapper = rotateLayoutJoystickViewWrapper;
        this.rotateLayoutPlayerViewWrapper = rotateLayoutPlayerViewWrapper;
        this.tvPhotoTimerCountdown = tvPhotoTimerCountdown;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
