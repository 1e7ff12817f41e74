/*
 * View binding of res/layout/item_preview_preset_editor.xml: one row of the preset editor list (value picker, wheel picker, manual exposure pickers)
 */
package com.pritabex.camy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class PresetEditorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout valuePickerLayout;
    @NonNull
    public final ConstraintLayout wheelPickerLayout;
    @NonNull
    public final PresetExposureManualBinding exposureManualLayout;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final ImageView manualSwitch;
    @NonNull
    public final ImageView wheel;
    @NonNull
    public final DiscreteScrollView valuePicker;
    @NonNull
    public final DiscreteScrollView wheelPicker;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View underline;

    public PresetEditorBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout valuePickerLayout, @NonNull ConstraintLayout wheelPickerLayout, @NonNull PresetExposureManualBinding exposureManualLayout, @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull ImageView manualSwitch, @NonNull ImageView wheel, @NonNull DiscreteScrollView valuePicker, @NonNull DiscreteScrollView wheelPicker, @NonNull TextView nameText, @NonNull TextView titleText, @NonNull View underline) {
        this.root = root;
        this.valuePickerLayout = valuePickerLayout;
        this.wheelPickerLayout = wheelPickerLayout;
        this.exposureManualLayout = exposureManualLayout;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.manualSwitch = manualSwitch;
        this.wheel = wheel;
        this.valuePicker = valuePicker;
        this.wheelPicker = wheelPicker;
        this.nameText = nameText;
        this.titleText = titleText;
        this.underline = underline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
