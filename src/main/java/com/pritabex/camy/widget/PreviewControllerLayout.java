/*
 * Hosts the camera preview controls: a player view, joystick, histogram, grid overlay and
 * photo-timer countdown, all inflated from one layout and held in a binding. The constructor
 * resolves every child view or throws, then sets the joystick's move listener. setRotationAngle
 * lays the screen out for portrait (angle 0) or landscape (any other angle) by rewriting
 * ConstraintSet constraints, then rotates the three RotatableLayout wrappers and the countdown
 * card. setStatus pushes fields from each status snapshot into the countdown and the player view.
 * setOnControllerEventListener passes the listener on to the player view and keeps a copy for the
 * getter.
 */
package com.pritabex.camy.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;

import kotlin.jvm.functions.Function0;
import app.preview.listeners.JoystickDirectionHandler;

import com.pritabex.camy.R;
import com.pritabex.camy.api.MoveDirection;
import com.pritabex.camy.api.Response;
import com.pritabex.camy.api.TrackingMode;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import kotlin.LazyKt;

import com.pritabex.camy.databinding.LayoutPreviewControllerBinding;

import androidx.viewbinding.ViewBindings;

/**
 * The binding's views are fixed once construction succeeds; rotationAngle, status and
 * bitmapHistogram hold the last values given to their setters so the getters can return them.
 */
public final class PreviewControllerLayout extends ConstraintLayout {
    /**
     * Used as View.VISIBLE in the visibility setters, and in setRotationAngle both as the portrait
     * angle and as the parent id (ConstraintSet.PARENT_ID is 0).
     */
    public static final int DEFAULT_VALUE = 0;
    public final LayoutPreviewControllerBinding binding;
    /**
     * Last angle passed to setRotationAngle; it starts at 0, so a first call with 0 changes no
     * layout.
     */
    public float rotationAngle;
    /**
     * Each delegate yields one RotatableLayout wrapper from the binding through the private
     * getters below; all three are created after binding is assigned, because their providers read
     * it.
     */
    public final Lazy histogramViewWrapper$delegate;
    public final Lazy joystickViewWrapper$delegate;
    public final Lazy playerViewWrapper$delegate;

    /**
     * Last snapshot given to setStatus; null until the first call and whenever null is passed.
     */
    public Response.Status2 status;
    /**
     * This class only assigns it in the constructor.
     */
    public MoveDirection trackingState;
    public Bitmap bitmapHistogram;

    public OnControllerEventListener onControllerEventListener;

    public PreviewControllerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public PreviewControllerLayout(Context context, AttributeSet attrs, int defStyleAttr, int styleRes) {
        super(context, attrs, defStyleAttr, styleRes);

        // Inflated without attaching so that the inflated root itself is returned; it is then
        // added as a child, and binding.root is that same ConstraintLayout.
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflatedView = inflater.inflate(R.layout.layout_preview_controller, this, false);
        this.addView(inflatedView);

        // Look up every child view; the id of the first missing one is reported below.
        int missingId = R.id.cl_histogram;
        // Each lookup first sets missingId, so if it returns null the throw at the end names
        // exactly that view; because of the nesting, later views are searched only when all
        // earlier ones were found.
        ConstraintLayout clHistogram = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView, R.id.cl_histogram);
        if (clHistogram != null) {
            missingId = R.id.cl_joystick_view_wrapper;
            ConstraintLayout clJoystickViewWrapper = (ConstraintLayout) ViewBindings.findChildViewById(inflatedView,
                    R.id.cl_joystick_view_wrapper);
            if (clJoystickViewWrapper != null) {
                missingId = R.id.cv_photo_timer_countdown;
                CardView cvPhotoTimerCountdown = (CardView) ViewBindings.findChildViewById(inflatedView, R.id.cv_photo_timer_countdown);
                if (cvPhotoTimerCountdown != null) {
                    missingId = R.id.fl_histogram;
                    FrameLayout flHistogram = (FrameLayout) ViewBindings.findChildViewById(inflatedView, R.id.fl_histogram);
                    if (flHistogram != null) {
                        missingId = R.id.guideline_bottom;
                        Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(inflatedView, R.id.guideline_bottom);
                        if (guidelineBottom != null) {
                            missingId = R.id.guideline_top;
                            Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(inflatedView, R.id.guideline_top);
                            if (guidelineTop != null) {
                                missingId = R.id.iv_histogram;
                                ImageView ivHistogram = (ImageView) ViewBindings.findChildViewById(inflatedView, R.id.iv_histogram);
                                if (ivHistogram != null) {
                                    missingId = R.id.joystick_view;
                                    JoystickView joystickView = (JoystickView) ViewBindings.findChildViewById(inflatedView,
                                            R.id.joystick_view);
                                    if (joystickView != null) {
                                        missingId = R.id.player_view;
                                        PreviewPlayerView playerView = (PreviewPlayerView) ViewBindings.findChildViewById(inflatedView,
                                                R.id.player_view);
                                        if (playerView != null) {
                                            missingId = R.id.preview_grid_lines;
                                            PreviewGridLines previewGridLines = (PreviewGridLines) ViewBindings.findChildViewById(inflatedView,
                                                    R.id.preview_grid_lines);
                                            if (previewGridLines != null) {
                                                missingId = R.id.rotate_layout_histogram_view_wrapper;
                                                RotatableLayout rotateLayoutHistogramViewWrapper = (RotatableLayout) ViewBindings.findChildViewById(inflatedView,
                                                        R.id.rotate_layout_histogram_view_wrapper);
                                                if (rotateLayoutHistogramViewWrapper != null) {
                                                    missingId = R.id.rotate_layout_joystick_view_wrapper;
                                                    RotatableLayout rotateLayoutJoystickViewWrapper = (RotatableLayout) ViewBindings.findChildViewById(inflatedView,
                                                            R.id.rotate_layout_joystick_view_wrapper);
                                                    if (rotateLayoutJoystickViewWrapper != null) {
                                                        missingId = R.id.rotate_layout_player_view_wrapper;
                                                        RotatableLayout rotateLayoutPlayerViewWrapper = (RotatableLayout) ViewBindings.findChildViewById(inflatedView,
                                                                R.id.rotate_layout_player_view_wrapper);
                                                        if (rotateLayoutPlayerViewWrapper != null) {
                                                            missingId = R.id.tv_photo_timer_countdown;
                                                            TextView tvPhotoTimerCountdown = (TextView) ViewBindings.findChildViewById(inflatedView,
                                                                    R.id.tv_photo_timer_countdown);
                                                            if (tvPhotoTimerCountdown != null) {
                                                                // Reached only when all fourteen views were found;
                                                                // the binding receives the inflated root plus each
                                                                // view in a fixed argument order.
                                                                this.binding = new LayoutPreviewControllerBinding((ConstraintLayout) inflatedView,
                                                                        clHistogram, clJoystickViewWrapper, cvPhotoTimerCountdown, flHistogram,
                                                                        guidelineBottom, guidelineTop, ivHistogram, joystickView, playerView,
                                                                        previewGridLines, rotateLayoutHistogramViewWrapper,
                                                                        rotateLayoutJoystickViewWrapper, rotateLayoutPlayerViewWrapper,
                                                                        tvPhotoTimerCountdown);

                                                                // Local provider that returns the player wrapper; it
                                                                // reads binding when invoked rather than when
                                                                // created, and super(0) gives the arity zero that
                                                                // matches Function0.
                                                                final class PlayerViewWrapperProvider extends Lambda implements Function0 {
                                                                    @Override
                                                                    public Object invoke() {
                                                                        RotatableLayout wrapper = binding.rotateLayoutPlayerViewWrapper;
                                                                        return wrapper;
                                                                    }

                                                                    public PlayerViewWrapperProvider() {
                                                                        super(0);
                                                                    }
                                                                }
                                                                this.playerViewWrapper$delegate = LazyKt.lazy(new PlayerViewWrapperProvider());

                                                                // Same pattern as the player provider, returning the
                                                                // joystick wrapper.
                                                                final class JoystickViewWrapperProvider extends Lambda implements Function0 {
                                                                    @Override
                                                                    public Object invoke() {
                                                                        RotatableLayout wrapper = binding.rotateLayoutJoystickViewWrapper;
                                                                        return wrapper;
                                                                    }

                                                                    public JoystickViewWrapperProvider() {
                                                                        super(0);
                                                                    }
                                                                }
                                                                this.joystickViewWrapper$delegate = LazyKt.lazy(new JoystickViewWrapperProvider());

                                                                // Same pattern again, returning the histogram
                                                                // wrapper.
                                                                final class HistogramViewWrapperProvider extends Lambda implements Function0 {
                                                                    @Override
                                                                    public Object invoke() {
                                                                        RotatableLayout wrapper = binding.rotateLayoutHistogramViewWrapper;
                                                                        return wrapper;
                                                                    }

                                                                    public HistogramViewWrapperProvider() {
                                                                        super(0);
                                                                    }
                                                                }
                                                                this.histogramViewWrapper$delegate = LazyKt.lazy(new HistogramViewWrapperProvider());

                                                                // Tracking starts as Stop before any joystick input.
                                                                this.trackingState = MoveDirection.Stop;
                                                                // The handler is given this layout, so joystick
                                                                // moves are routed back to it.
                                                                joystickView.setOnMoveListener(new JoystickDirectionHandler(this));
                                                                // Returning here skips the throw below, which runs
                                                                // only when some lookup gave null.
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last id assigned to missingId into its full resource name for
        // the message.
        String resourceName = inflatedView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Casts whatever the delegate yields; the providers above supply only RotatableLayout
     * wrappers.
     */
    private RotatableLayout getPlayerViewWrapper() {
        return (RotatableLayout)this.playerViewWrapper$delegate.getValue();
    }

    private RotatableLayout getJoystickViewWrapper() {
        return (RotatableLayout)this.joystickViewWrapper$delegate.getValue();
    }

    private RotatableLayout getHistogramViewWrapper() {
        return (RotatableLayout)this.histogramViewWrapper$delegate.getValue();
    }

    public final Bitmap getBitmapHistogram() {
        return this.bitmapHistogram;
    }

    /**
     * Returns the container clHistogram, not the flHistogram frame or the ivHistogram image inside
     * it.
     */
    public final ConstraintLayout getHistogramView() {
        return this.binding.clHistogram;
    }

    public final PreviewControllerLayout.OnControllerEventListener getOnControllerEventListener() {
        return this.onControllerEventListener;
    }

    public final PreviewPlayerView getPlayerView() {
        return this.binding.playerView;
    }

    public final float getRotationAngle() {
        return this.rotationAngle;
    }

    public final Response.Status2 getStatus() {
        return this.status;
    }

    /**
     * The image view is updated before the field, so getBitmapHistogram returns the bitmap being
     * shown; passing null clears the image.
     */
    public final void setBitmapHistogram(Bitmap value) {
        this.binding.ivHistogram.setImageBitmap(value);
        this.bitmapHistogram = value;
    }

    public final void setGridVisible(boolean value) {
        // 8 is View.GONE, so a hidden grid takes no layout space.
        this.binding.previewGridLines.setVisibility(value ? DEFAULT_VALUE : 8);
    }

    public final void setHistogramVisible(boolean value) {
        // 4 is View.INVISIBLE, so the hidden histogram frame keeps its space, unlike the grid.
        this.binding.flHistogram.setVisibility(value ? DEFAULT_VALUE : 4);
    }

    public final void setJoystickVisible(boolean value) {
        // Also INVISIBLE, so hiding the joystick does not shift neighbours constrained to it.
        this.binding.joystickView.setVisibility(value ? DEFAULT_VALUE : 4);
    }

    public final void setOnControllerEventListener(PreviewControllerLayout.OnControllerEventListener value) {
        // The player view receives the listener first; the field only backs
        // getOnControllerEventListener.
        this.binding.playerView.setOnControllerEventListener(value);
        this.onControllerEventListener = value;
    }

    public final void setRotationAngle(float angle) {
        // Layout work runs only when the angle changes, but the field is still written at the end
        // in both cases.
        if (angle != this.rotationAngle) {
            // Any nonzero angle counts as landscape: 90 and -90 both do, 0 does not.
            boolean isLandscape = !(angle == (float)DEFAULT_VALUE);
            this.binding.previewGridLines.setLandscape(isLandscape);
            int playerViewMarginEnd;
            // Only a positive angle takes the landscape end margin; at -90 the layout is landscape
            // but keeps the portrait end margin while still using the landscape bottom margin.
            if (isLandscape && angle > (float)DEFAULT_VALUE) {
                playerViewMarginEnd = this.getContext().getResources().getDimensionPixelSize(R.dimen.cmy_preview_joystick_margin_right_land);
            } else {
                playerViewMarginEnd = this.getContext().getResources().getDimensionPixelSize(R.dimen.cmy_preview_joystick_margin_right);
            }

            int playerViewMarginBottom;
            if (isLandscape) {
                playerViewMarginBottom = this.getContext().getResources().getDimensionPixelSize(R.dimen.cmy_preview_joystick_margin_bottom_land);
            } else {
                playerViewMarginBottom = this.getContext().getResources().getDimensionPixelSize(R.dimen.cmy_preview_joystick_margin_bottom);
            }

            ViewGroup.LayoutParams layoutParams = this.binding.joystickView.getLayoutParams();
            // Margins are applied only if the joystick's params support them; otherwise the
            // joystick's position is left as it was.
            MarginLayoutParams marginParams = layoutParams instanceof MarginLayoutParams ? (MarginLayoutParams)layoutParams : null;
            if (marginParams != null) {
                marginParams.setMarginEnd(playerViewMarginEnd);
                marginParams.bottomMargin = playerViewMarginBottom;
                // Setting the params back makes the changed margins take effect in the next layout
                // pass.
                this.binding.joystickView.setLayoutParams(marginParams);
            }

            int playerViewTopAnchorId;
            int playerViewBottomAnchorId;
            int playerViewTopSide;
            int playerViewBottomSide;
            // In landscape the wrapper's top (3, TOP) and bottom (4, BOTTOM) attach to the parent
            // (id 0) top and bottom; in portrait its top attaches to guidelineTop's bottom and its
            // bottom to guidelineBottom's top, so it sits between the guidelines.
            if (isLandscape) {
                playerViewTopAnchorId = 0;
                playerViewBottomAnchorId = 0;
                playerViewTopSide = 3;
                playerViewBottomSide = 4;
            } else {
                playerViewTopAnchorId = this.binding.guidelineTop.getId();
                playerViewBottomAnchorId = this.binding.guidelineBottom.getId();
                playerViewTopSide = 4;
                playerViewBottomSide = 3;
            }

            String playerViewRatio;
            // The ratio flips with orientation: at angle 0 the wrapper is 16:9, at 90 or -90 it is
            // 9:16.
            if (isLandscape) {
                playerViewRatio = "9:16";
            } else {
                playerViewRatio = "16:9";
            }

            // Cloning copies the root's current constraints, so only the wrapper's ratio and
            // vertical links differ when applyTo writes the set back.
            ConstraintSet playerViewConstraintSet = new ConstraintSet();
            playerViewConstraintSet.clone(this.binding.root);
            // The returned Constraint is changed in place, so setting the ratio here is enough for
            // applyTo to pick it up.
            ConstraintSet.Constraint playerViewConstraint = playerViewConstraintSet.getConstraint(this.getPlayerViewWrapper().getId());
            playerViewConstraint.layout.dimensionRatio = playerViewRatio;
            playerViewConstraintSet.connect(this.getPlayerViewWrapper().getId(), 3, playerViewTopAnchorId, playerViewTopSide);
            playerViewConstraintSet.connect(this.getPlayerViewWrapper().getId(), 4, playerViewBottomAnchorId, playerViewBottomSide);
            playerViewConstraintSet.applyTo(this.binding.root);

            // Anchor the histogram to the parent's start or end depending on the rotation direction; -1 leaves the side unset.
            int histogramViewStart;
            int histogramViewEnd;
            // Positive angle ties the frame's start (6, START) to the parent start; zero or
            // negative ties its end (7, END) to the parent end, so 0 and -90 both pin the frame to
            // the end.
            if (angle > (float)DEFAULT_VALUE) {
                histogramViewStart = DEFAULT_VALUE;
                histogramViewEnd = -1;
            } else {
                histogramViewStart = -1;
                histogramViewEnd = DEFAULT_VALUE;
            }

            // This set is cloned from clHistogram and applied back to it, so id 0 here means that
            // container, not the root.
            ConstraintSet playerHistogramConstraint = new ConstraintSet();
            playerHistogramConstraint.clone(this.binding.clHistogram);
            playerHistogramConstraint.connect(this.binding.flHistogram.getId(), 6, histogramViewStart, 6);
            playerHistogramConstraint.connect(this.binding.flHistogram.getId(), 7, histogramViewEnd, 7);
            playerHistogramConstraint.applyTo(this.binding.clHistogram);
            // All three wrappers and the countdown card receive the same angle; the card uses
            // plain View rotation instead of a RotatableLayout.
            this.getPlayerViewWrapper().setRotationAngle(angle);
            this.getJoystickViewWrapper().setRotationAngle(angle);
            this.getHistogramViewWrapper().setRotationAngle(angle);
            this.binding.cvPhotoTimerCountdown.setRotation(angle);
        }

        // Stored even when unchanged, so the next call compares against this value.
        this.rotationAngle = angle;
    }

    public final void setStatus(Response.Status2 value) {
        // With a null status no view is touched, but null is still stored below.
        if (value != null) {
            boolean isInPhotoTimerCountdown = value.isPhotoTimerCounting();
            int currentPhotoTimerCountdownValue = value.photoTimerCountDownValue;
            TrackingMode currentTrackingMode = value.getTracking();
            boolean faceIdEnabled = value.isFaceIdEnabled;
            List<Response.TrackingBox> trackingBoxList = value.trackingBoxList;

            // The card is GONE (8) unless the photo timer is running, and its text is updated only
            // while it runs, so the hidden card keeps the last number shown.
            this.binding.cvPhotoTimerCountdown.setVisibility(isInPhotoTimerCountdown ? 0 : 8);
            if (isInPhotoTimerCountdown) {
                this.binding.tvPhotoTimerCountdown.setText(String.valueOf(currentPhotoTimerCountdownValue));
            }

            this.binding.playerView.setTrackingMode(currentTrackingMode);
            this.binding.playerView.setFaceIdEnabled(faceIdEnabled);
            this.binding.playerView.setTrackingBoxList(trackingBoxList);
        }

        // Zoom is read from the new snapshot before the field is overwritten; a null status sets
        // no zoom.
        if (value != null) {
            float currentZoom = value._zoomRatio();
            this.binding.playerView.setCurrentZoom(currentZoom);
        }

        this.status = value;
    }


    /**
     * Callbacks for preview events; this layout hands the listener to the player view and never
     * calls these methods itself.
     */
    public interface OnControllerEventListener {
        void onCountdownTick(int count);

        void onTrackingModeChanged(MoveDirection moveDirection);

        void onFaceIdChanged(boolean enabled);

        void onZoomChanged(float scale);

        void onVideoRatioChanged(boolean isLandscape, int thumbnailWidth, int thumbnailHeight);

        void onTrackingBoxSelected(Response.TrackingBox trackingBox);

        void onHistogramCaptured(Bitmap bitmap);
    }
}
