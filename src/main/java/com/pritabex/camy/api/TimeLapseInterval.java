/*
 * Time-lapse capture intervals from 0.5 to 60 seconds, each tagged with a v9.b_2 string such as
 * "interval_1s" and a string resource id that getStringValue wraps in
 * ErrorMessage.ResourceMessage. Unknown and None both hold id 0 and differ only in that None
 * carries the tag "none".
 */
package com.pritabex.camy.api;

import com.pritabex.camy.R;

import app.preset.ErrorMessage;

public enum TimeLapseInterval implements StringValueHolder {
   Unknown(0),
   @com.google.gson.annotations.SerializedName("none")
   None(0),
   /**
    * The only interval under one second, with a decimal point in its tag.
    */
   @com.google.gson.annotations.SerializedName("interval_0.5s")
   INTERVAL_500MS(R.string.video_preset_time_lapse_interval_500ms),
   @com.google.gson.annotations.SerializedName("interval_1s")
   INTERVAL_1S(R.string.video_preset_time_lapse_interval_1s),
   @com.google.gson.annotations.SerializedName("interval_2s")
   INTERVAL_2S(R.string.video_preset_time_lapse_interval_2s),
   @com.google.gson.annotations.SerializedName("interval_3s")
   INTERVAL_3S(R.string.video_preset_time_lapse_interval_3s),
   @com.google.gson.annotations.SerializedName("interval_5s")
   INTERVAL_5S(R.string.video_preset_time_lapse_interval_5s),
   @com.google.gson.annotations.SerializedName("interval_10s")
   INTERVAL_10S(R.string.video_preset_time_lapse_interval_10s),
   @com.google.gson.annotations.SerializedName("interval_15s")
   INTERVAL_15S(R.string.video_preset_time_lapse_interval_15s),
   @com.google.gson.annotations.SerializedName("interval_30s")
   INTERVAL_30S(R.string.video_preset_time_lapse_interval_30s),
   @com.google.gson.annotations.SerializedName("interval_60s")
   INTERVAL_60S(R.string.video_preset_time_lapse_interval_60s);

   private final int stringRes;

   public final int getStringRes() {
      return this.stringRes;
   }

   private TimeLapseInterval(int stringRes) {
      this.stringRes = stringRes;
   }

   @Override
   public ErrorMessage getStringValue() {
      return new ErrorMessage.ResourceMessage(this.stringRes);
   }
}
