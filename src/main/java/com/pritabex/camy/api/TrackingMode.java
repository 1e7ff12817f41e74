package com.pritabex.camy.api;

import com.pritabex.camy.R;

/**
 * Tracking modes sent under the item name tracking. Each constant returns itself as its value and
 * exposes a drawable resource and a string resource for display.
 */
public enum TrackingMode implements ItemValue<TrackingMode> {
    /**
     * Unknown has zero for both resources, and its nextValue returns itself.
     */
    Unknown(0, 0) {
        @Override
        public Object nextValue() {
            return this;
        }
    },
    /**
     * Off, Ai and Face form a three-step cycle, so three calls to nextValue starting from Off
     * return to Off.
     */
    @com.google.gson.annotations.SerializedName("off") Off(R.drawable.selector_preview_btn_gb_track_off, R.string.common_off) {
        @Override
        public Object nextValue() {
            return Ai;
        }
    },
    @com.google.gson.annotations.SerializedName("ai") Ai(R.drawable.selector_preview_btn_gb_aitrack, R.string.preview_tracking_ai) {
        @Override
        public Object nextValue() {
            return Face;
        }
    },
    @com.google.gson.annotations.SerializedName("face") Face(R.drawable.selector_preview_btn_gb_facetrack, R.string.preview_tracking_face) {
        @Override
        public Object nextValue() {
            return Off;
        }
    };

    /**
     * Every constant reports this same item name; only the value differs.
     */
    private final transient String itemName = "tracking";
    private final int drawableRes;
    private final int stringRes;

    public abstract Object nextValue();

    private TrackingMode(int drawableRes, int stringRes) {
        this.drawableRes = drawableRes;
        this.stringRes = stringRes;
    }

    @Override
    public String getItemName() {
        return this.itemName;
    }

    @Override
    public TrackingMode getValue() {
        return this;
    }

    public final int getDrawableRes() {
        return this.drawableRes;
    }

    public final int getStringRes() {
        return this.stringRes;
    }
}
