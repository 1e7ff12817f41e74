/*
 * View binding of res/layout/layout_preview_motion.xml: the motion time-lapse controls: points A-D with arrows, add/delete/repeat/set/exit
 */
package com.pritabex.camy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.pritabex.camy.widget.RotatableLayout;

public final class PreviewMotionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clMotionPoints;
    @NonNull
    public final ConstraintLayout clPortWrapper;
    @NonNull
    public final Group groupMotionButtons;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final ImageView ivMotionArrowAToB;
    @NonNull
    public final ImageView ivMotionArrowBToC;
    @NonNull
    public final ImageView ivMotionArrowCToD;
    @NonNull
    public final ImageView ivMotionPointDelete;
    @NonNull
    public final LandMotionBinding landLayout;
    @NonNull
    public final RotatableLayout rotateLayoutLandWrapper;
    @NonNull
    public final TextView tvMotionAdd;
    @NonNull
    public final TextView tvMotionExit;
    @NonNull
    public final TextView tvMotionPointA;
    @NonNull
    public final TextView tvMotionPointB;
    @NonNull
    public final TextView tvMotionPointC;
    @NonNull
    public final TextView tvMotionPointD;
    @NonNull
    public final TextView tvMotionRepeat;
    @NonNull
    public final TextView tvMotionSetPoint;

    public PreviewMotionBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clMotionPoints, @NonNull ConstraintLayout clPortWrapper, @NonNull Group groupMotionButtons, @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull ImageView ivMotionArrowAToB, @NonNull ImageView ivMotionArrowBToC, @NonNull ImageView ivMotionArrowCToD, @NonNull ImageView ivMotionPointDelete, @NonNull LandMotionBinding landLayout, @NonNull RotatableLayout rotateLayoutLandWrapper, @NonNull TextView tvMotionAdd, @NonNull TextView tvMotionExit, @NonNull TextView tvMotionPointA, @NonNull TextView tvMotionPointB, @NonNull TextView tvMotionPointC, @NonNull TextView tvMotionPointD, @NonNull TextView tvMotionRepeat, @NonNull TextView tvMotionSetPoint) {
        this.root = root;
        this.clMotionPoints = clMotionPoints;
        this.clPortWrapper = clPortWrapper;
        this.groupMotionButtons = groupMotionButtons;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.ivMotionArrowAToB = ivMotionArrowAToB;
        this.ivMotionArrowBToC = ivMotionArrowBToC;
        this.ivMotionArrowCToD = ivMotionArrowCToD;
        this.ivMotionPointDelete = ivMotionPointDelete;
        this.landLayout = landLayout;
        this.rotateLayoutLandWrapper = rotateLayoutLandWrapper;
        this.tvMotionAdd = tvMotionAdd;
        this.tvMotionExit = tvMotionExit;
        this.tvMotionPointA = tvMotionPointA;
        this.tvMotionPointB = tvMotionPointB;
        this.tvMotionPointC = tvMotionPointC;
        this.tvMotionPointD = tvMotionPointD;
        this.tvMotionRepeat = tvMotionRepeat;
        this.tvMotionSetPoint = tvMotionSetPoint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
