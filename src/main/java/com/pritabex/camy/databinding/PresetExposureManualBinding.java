/*
 * View binding of res/layout/preset_exposure_manual.xml: the manual ISO and shutter speed pickers included in a preset editor row
 */
package com.pritabex.camy.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class PresetExposureManualBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final DiscreteScrollView rvExposureIsoPicker;
    @NonNull
    public final DiscreteScrollView rvExposureShutterSpeedPicker;
    @NonNull
    public final TextView tvTitleIso;
    @NonNull
    public final TextView tvTitleShutterSpeed;
    @NonNull
    public final View viewDividerIso;
    @NonNull
    public final View viewDividerShutterSpeed;
    @NonNull
    public final View viewUnderlineIso;
    @NonNull
    public final View viewUnderlineShutterSpeed;

    public PresetExposureManualBinding(@NonNull ConstraintLayout root, @NonNull DiscreteScrollView rvExposureIsoPicker, @NonNull DiscreteScrollView rvExposureShutterSpeedPicker, @NonNull TextView tvTitleIso, @NonNull TextView tvTitleShutterSpeed, @NonNull View viewDividerIso, @NonNull View viewDividerShutterSpeed, @NonNull View viewUnderlineIso, @NonNull View viewUnderlineShutterSpeed) {
        this.root = root;
        this.rvExposureIsoPicker = rvExposureIsoPicker;
        this.rvExposureShutterSpeedPicker = rvExposureShutterSpeedPicker;
        this.tvTitleIso = tvTitleIso;
        this.tvTitleShutterSpeed = tvTitleShutterSpeed;
        this.viewDividerIso = viewDividerIso;
        this.viewDividerShutterSpeed = viewDividerShutterSpeed;
        this.viewUnderlineIso = viewUnderlineIso;
        this.viewUnderlineShutterSpeed = viewUnderlineShutterSpeed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
