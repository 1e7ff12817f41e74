/*
 * Maps photo preset modes from JSON strings through Gson and pairs each with a string resource,
 * which getStringValue wraps as an ErrorMessage.
 */
package com.pritabex.camy.api;

import com.google.gson.annotations.SerializedName;
import com.pritabex.camy.R;
import app.preset.ErrorMessage;

public enum PhotoPresetMode implements StringValueHolder {

  /**
   * Carries 0 instead of a resource id, so getStringValue wraps 0 here.
   */
  Unknown(0),
  @SerializedName("normal") Normal(R.string.photo_preset_normal),
  @SerializedName("panorama") Panorama(R.string.photo_preset_panorama);

  private final int stringRes;

  public final int getStringRes() {
    return stringRes;
  }

  @Override
  public ErrorMessage getStringValue() {
    return new ErrorMessage.ResourceMessage(stringRes);
  }

  private PhotoPresetMode(int stringRes) {
    this.stringRes = stringRes;
  }
}
