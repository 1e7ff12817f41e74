/*
 * Gimbal sensitivity levels, each with a drawable resource, a string resource and a nextValue
 * step. toRequestParam pairs the key sensitivity with the constant, so High gives (sensitivity,
 * High).
 */
package com.pritabex.camy.api;

import com.pritabex.camy.R;

public enum SensitivityLevel implements RequestParamSource {
    /**
     * Unknown has zero for both resources, and its nextValue returns itself, so cycling never
     * leaves Unknown.
     */
    Unknown(0, 0) {
        @Override
        public Object nextValue() {
            return this;
        }
    },
    /**
     * The cycle runs from Low to High to Intermediate and back to Low, which is not declaration
     * order. For example, two steps from Low reach Intermediate.
     */
    @com.google.gson.annotations.SerializedName("low") Low(R.drawable.selector_preview_btn_gb_sensitivity_low, R.string.preview_gimbal_sensitivity_low) {
        @Override
        public Object nextValue() {
            return High;
        }
    },
    @com.google.gson.annotations.SerializedName("intermediate") Intermediate(R.drawable.selector_preview_btn_gb_sensitivity_normal, R.string.preview_gimbal_sensitivity_mid) {
        @Override
        public Object nextValue() {
            return Low;
        }
    },
    @com.google.gson.annotations.SerializedName("high") High(R.drawable.selector_preview_btn_gb_sensitivity_high, R.string.preview_gimbal_sensitivity_high) {
        @Override
        public Object nextValue() {
            return Intermediate;
        }
    };

    private final int drawableRes;
    private final int stringRes;

    public abstract Object nextValue();

    private SensitivityLevel(int drawableRes, int stringRes) {
        this.drawableRes = drawableRes;
        this.stringRes = stringRes;
    }

    public final int getDrawableRes() {
        return this.drawableRes;
    }

    public final int getStringRes() {
        return this.stringRes;
    }

    @Override
    public kotlin.Pair<String, Object> toRequestParam() {
        return new kotlin.Pair<>("sensitivity", this);
    }
}
