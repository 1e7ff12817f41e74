/*
 * Video capture presets, each except Unknown tagged with a v9.b_2 string and a string resource id,
 * which getStringValue wraps in ErrorMessage.ResourceMessage. Unknown keeps id 0, so its
 * ResourceMessage holds 0 rather than a label id.
 */
package com.pritabex.camy.api;

import com.pritabex.camy.R;

import app.preset.ErrorMessage;

public enum VideoPreset implements StringValueHolder {
   Unknown(0),
   @com.google.gson.annotations.SerializedName("normal")
   Normal(R.string.video_preset_normal),
   @com.google.gson.annotations.SerializedName("hyperlapse")
   HyperLapse(R.string.video_preset_hyper_lapse),
   @com.google.gson.annotations.SerializedName("timelapse")
   TimeLapse(R.string.video_preset_time_lapse),
   @com.google.gson.annotations.SerializedName("slowmotion")
   SlowMotion(R.string.video_preset_slow_motion),
   @com.google.gson.annotations.SerializedName("snv")
   Snv(R.string.video_preset_snv);

   private final int stringRes;

   public final int getStringRes() {
      return this.stringRes;
   }

   private VideoPreset(int stringRes) {
      this.stringRes = stringRes;
   }

   @Override
   public ErrorMessage getStringValue() {
      return new ErrorMessage.ResourceMessage(this.stringRes);
   }
}
