/*
 * Maps panorama types from JSON strings such as "180" or "3x3" and pairs each with a string
 * resource, which getStringValue wraps as an ErrorMessage.
 */
package com.pritabex.camy.api;

import com.google.gson.annotations.SerializedName;
import com.pritabex.camy.R;
import app.preset.ErrorMessage;

public enum PanoramaType implements StringValueHolder {

  Unknown(0),
  /**
   * Unknown and None both carry 0 rather than a resource id; only None has a serialized name.
   */
  @SerializedName("none") None(0),
  @SerializedName("180") VALUE_180(R.string.photo_preset_panorama_180),
  @SerializedName("360") VALUE_360(R.string.photo_preset_panorama_360),
  @SerializedName("3x3") VALUE_3X3(R.string.photo_preset_panorama_3x3);

  private final int stringRes;

  public final int getStringRes() {
    return stringRes;
  }

  @Override
  public ErrorMessage getStringValue() {
    return new ErrorMessage.ResourceMessage(stringRes);
  }

  private PanoramaType(int stringRes) {
    this.stringRes = stringRes;
  }

}
