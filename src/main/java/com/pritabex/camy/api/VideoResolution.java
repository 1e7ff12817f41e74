/*
 * Resolution choices tagged with v9.b_2 strings ("1080", "1530", "4k2k") and string resource ids;
 * getStringValue wraps each id in ErrorMessage.ResourceMessage, with Unknown holding id 0.
 */
package com.pritabex.camy.api;

import com.pritabex.camy.R;

import app.preset.ErrorMessage;

public enum VideoResolution implements StringValueHolder {
   Unknown(0),
   @com.google.gson.annotations.SerializedName("1080")
   VALUE_1080P(R.string.video_preset_resolution_1080p),
   @com.google.gson.annotations.SerializedName("1530")
   VALUE_2K(R.string.video_preset_resolution_2k),
   @com.google.gson.annotations.SerializedName("4k2k")
   VALUE_4K(R.string.video_preset_resolution_4k);

   private final int stringRes;

   public final int getStringRes() {
      return this.stringRes;
   }

   private VideoResolution(int stringRes) {
      this.stringRes = stringRes;
   }

   @Override
   public ErrorMessage getStringValue() {
      return new ErrorMessage.ResourceMessage(this.stringRes);
   }
}
