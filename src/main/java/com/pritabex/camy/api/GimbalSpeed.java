/*
 * Gimbal speeds with a drawable resource and a string resource. toRequestParam pairs the key speed
 * with the constant, and nextValue steps through the speeds.
 */
package com.pritabex.camy.api;

import com.pritabex.camy.R;

public enum GimbalSpeed implements RequestParamSource {
    /**
     * Unknown has zero for both resources and stays Unknown under nextValue.
     */
    Unknown(0, 0) {
        @Override
        public Object nextValue() {
            return this;
        }
    },
    /**
     * Slow, Normal and Fast cycle in declaration order, wrapping from Fast back to Slow.
     */
    @com.google.gson.annotations.SerializedName("slow") Slow(R.drawable.selector_preview_btn_gb_slow, R.string.preview_gimbal_speed_slow) {
        @Override
        public Object nextValue() {
            return Normal;
        }
    },
    @com.google.gson.annotations.SerializedName("normal") Normal(R.drawable.selector_preview_btn_gb_normal, R.string.preview_gimbal_speed_normal) {
        @Override
        public Object nextValue() {
            return Fast;
        }
    },
    @com.google.gson.annotations.SerializedName("fast") Fast(R.drawable.selector_preview_btn_gb_fast, R.string.preview_gimbal_speed_fast) {
        @Override
        public Object nextValue() {
            return Slow;
        }
    };

    private final int drawableRes;
    private final int stringRes;

    public abstract Object nextValue();

    private GimbalSpeed(int drawableRes, int stringRes) {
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
        return new kotlin.Pair<>("speed", this);
    }
}
