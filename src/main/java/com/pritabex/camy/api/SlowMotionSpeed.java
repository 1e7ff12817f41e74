/*
 * Slow motion speed with one real choice, SPEED_4X, plus Unknown at resource id 0; unlike the
 * other preset enums here, neither constant has a v9.b_2 string. getStringValue wraps the id in
 * ErrorMessage.ResourceMessage.
 */
package com.pritabex.camy.api;

import com.pritabex.camy.R;

import app.preset.ErrorMessage;

public enum SlowMotionSpeed implements StringValueHolder {
   Unknown(0),
   SPEED_4X(R.string.video_preset_slow_motion_speed_4x);

   private final int stringRes;

   public final int getStringRes() {
      return this.stringRes;
   }

   private SlowMotionSpeed(int stringRes) {
      this.stringRes = stringRes;
   }

   @Override
   public ErrorMessage getStringValue() {
      return new ErrorMessage.ResourceMessage(this.stringRes);
   }
}
