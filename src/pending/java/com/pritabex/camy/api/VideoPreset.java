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
   @v9.b_2("normal")
   Normal(R.string.video_preset_normal),
   @v9.b_2("hyperlapse")
   HyperLapse(R.string.video_preset_hyper_lapse),
   @v9.b_2("timelapse")
   TimeLapse(R.string.video_preset_time_lapse),
   @v9.b_2("slowmotion")
   SlowMotion(R.string.video_preset_slow_motion),
   @v9.b_2("snv")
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
