/*
 * Lists gimbal modes with their icon and label resources. The serialized names pan, follow and fpv
 * are what Gson writes once toRequestParam's pair reaches a request body, and nextValue steps
 * through the selectable modes.
 */
package com.pritabex.camy.api;

import com.google.gson.annotations.SerializedName;
import com.pritabex.camy.R;
import kotlin.Pair;

public enum GimbalMode implements RequestParamSource {

  Unknown(0, 0) {
    public Object nextValue() { return this; }
  },

  @SerializedName("pan") Pan(R.drawable.selector_preview_btn_gb_fanmode, R.string.preview_gimbal_mode_pan) {
    public Object nextValue() {
      return Follow;
    }
  },
  @SerializedName("follow") Follow(R.drawable.selector_preview_btn_gb_followmode, R.string.preview_gimbal_mode_follow) {
    public Object nextValue() {
      return Fpv;
    }
  },
  @SerializedName("fpv") Fpv(R.drawable.selector_preview_btn_gb_fpv, R.string.preview_gimbal_mode_fpv) {
    public Object nextValue() {
      return Pan;
    }
  };

  /**
   * Returns Object, so callers must cast to GimbalMode; the cycle runs Pan to Follow to Fpv and
   * back to Pan, while Unknown maps to itself.
   */
  abstract public Object nextValue();

  @Override
  public Pair<String, Object> toRequestParam() {
    // The mode is always keyed under basic; for example, Fpv yields the pair (basic, Fpv),
    // serialized as "fpv".
    return new Pair("basic", this);
  }

  private final int drawableRes;
  private final int stringRes;

  public final int getDrawableRes() {
    return drawableRes;
  }

  public final int getStringRes() {
    return stringRes;
  }

  GimbalMode(int drawableRes, int stringRes) {
    this.drawableRes = drawableRes;
    this.stringRes = stringRes;
  }

}
