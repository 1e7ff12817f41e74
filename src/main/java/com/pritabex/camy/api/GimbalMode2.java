/*
 * Gimbal modes, each with a drawable resource, a string resource and a nextValue step that walks a
 * five-mode cycle. Unknown sits outside the cycle.
 */
package com.pritabex.camy.api;

import com.pritabex.camy.R;

public enum GimbalMode2 implements RequestParamSource {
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
     * The cycle runs Pan, Follow, Fpv, Lock, None and back to Pan, which is declaration order
     * after Unknown. Five calls from any of these modes return to it.
     */
    @com.google.gson.annotations.SerializedName("pan") Pan(R.drawable.selector_preview_btn_gb_fanmode, R.string.preview_gimbal_mode_pan) {
        @Override
        public Object nextValue() {
            return Follow;
        }
    },
    @com.google.gson.annotations.SerializedName("follow") Follow(R.drawable.selector_preview_btn_gb_followmode, R.string.preview_gimbal_mode_follow) {
        @Override
        public Object nextValue() {
            return Fpv;
        }
    },
    @com.google.gson.annotations.SerializedName("fpv") Fpv(R.drawable.selector_preview_btn_gb_fpv, R.string.preview_gimbal_mode_fpv) {
        @Override
        public Object nextValue() {
            return Lock;
        }
    },
    @com.google.gson.annotations.SerializedName("lock") Lock(R.drawable.selector_preview_btn_gb_lockmode, R.string.preview_gimbal_mode_lock) {
        @Override
        public Object nextValue() {
            return None;
        }
    },
    @com.google.gson.annotations.SerializedName("none") None(R.drawable.selector_preview_btn_gb_none, R.string.preview_gimbal_mode_none) {
        @Override
        public Object nextValue() {
            return Pan;
        }
    };

    private final int drawableRes;
    private final int stringRes;

    public abstract Object nextValue();

    private GimbalMode2(int drawableRes, int stringRes) {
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
        // The key is trigger for every mode, and the value is the constant itself, so Lock gives
        // (trigger, Lock).
        return new kotlin.Pair<>("trigger", this);
    }
}
