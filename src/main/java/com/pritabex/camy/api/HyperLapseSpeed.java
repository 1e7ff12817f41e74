/*
 * Hyperlapse speed multipliers, each paired with a string resource id that getStringValue wraps in
 * ErrorMessage.ResourceMessage. Unknown and None both carry id 0, so text shown for them holds 0;
 * the five speeds from 2x to 30x each have their own resource. Only Unknown lacks a v9.b_2 string.
 */
package com.pritabex.camy.api;

import com.pritabex.camy.R;

import app.preset.ErrorMessage;

public enum HyperLapseSpeed implements StringValueHolder {
   Unknown(0),
   @com.google.gson.annotations.SerializedName("none")
   None(0),
   @com.google.gson.annotations.SerializedName("speed_2x")
   SPEED_2X(R.string.video_preset_hyper_lapse_speed_2x),
   @com.google.gson.annotations.SerializedName("speed_5x")
   SPEED_5X(R.string.video_preset_hyper_lapse_speed_5x),
   @com.google.gson.annotations.SerializedName("speed_10x")
   SPEED_10X(R.string.video_preset_hyper_lapse_speed_10x),
   @com.google.gson.annotations.SerializedName("speed_15x")
   SPEED_15X(R.string.video_preset_hyper_lapse_speed_15x),
   @com.google.gson.annotations.SerializedName("speed_30x")
   SPEED_30X(R.string.video_preset_hyper_lapse_speed_30x);

   private final int stringRes;

   public final int getStringRes() {
      return this.stringRes;
   }

   private HyperLapseSpeed(int stringRes) {
      this.stringRes = stringRes;
   }

   @Override
   public ErrorMessage getStringValue() {
      return new ErrorMessage.ResourceMessage(this.stringRes);
   }
}
