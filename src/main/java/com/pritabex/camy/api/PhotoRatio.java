/*
 * Maps aspect ratios from JSON strings such as "16:9" and pairs each with a string resource, which
 * getStringValue wraps as an ErrorMessage.
 */
package com.pritabex.camy.api;

import com.google.gson.annotations.SerializedName;
import com.pritabex.camy.R;
import app.preset.ErrorMessage;

public enum PhotoRatio implements StringValueHolder {

  /**
   * Carries 0 instead of a resource id and has no serialized name.
   */
  Unknown(0),
  @SerializedName("16:9") VALUE_16_9(R.string.photo_preset_ratio_16_9),
  @SerializedName("4:3") VALUE_4_3(R.string.photo_preset_ratio_4_3),
  @SerializedName("1:1") VALUE_1_1(R.string.photo_preset_ratio_1_1);


  private final int stringRes;

  public final int getStringRes() {
    return stringRes;
  }

  @Override
  public ErrorMessage getStringValue() {
    return new ErrorMessage.ResourceMessage(stringRes);
  }

  private PhotoRatio(int stringRes) {
    this.stringRes = stringRes;
  }

}
