/*
 * View binding of res/layout/land_motion.xml: the landscape copy of the motion time-lapse controls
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

public final class LandMotionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout clMotionPoints;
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

    public LandMotionBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clMotionPoints, @NonNull Group groupMotionButtons, @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull ImageView ivMotionArrowAToB, @NonNull ImageView ivMotionArrowBToC, @NonNull ImageView ivMotionArrowCToD, @NonNull ImageView ivMotionPointDelete, @NonNull RotatableLayout rotateLayoutLandWrapper, @NonNull TextView tvMotionAdd, @NonNull TextView tvMotionExit, @NonNull TextView tvMotionPointA, @NonNull TextView tvMotionPointB, @NonNull TextView tvMotionPointC, @NonNull TextView tvMotionPointD, @NonNull TextView tvMotionRepeat, @NonNull TextView tvMotionSetPoint) {
        this.root = root;
        this.clMotionPoints = clMotionPoints;
        this.groupMotionButtons = groupMotionButtons;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.ivMotionArrowAToB = ivMotionArrowAToB;
        this.ivMotionArrowBToC = ivMotionArrowBToC;
        this.ivMotionArrowCToD = ivMotionArrowCToD;
        this.ivMotionPointDelete = ivMotionPointDelete;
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
