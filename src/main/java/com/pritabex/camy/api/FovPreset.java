/*
 * Constants paired with string resource ids, which getStringValue wraps in
 * ErrorMessage.ResourceMessage. Unknown carries id 0 and no v9.b_2 string, so showing it yields a
 * ResourceMessage holding 0.
 */
package com.pritabex.camy.api;

import com.pritabex.camy.R;

import app.preset.ErrorMessage;

public enum FovPreset implements StringValueHolder {
   Unknown(0),
   @com.google.gson.annotations.SerializedName("linear")
   Linear(R.string.video_preset_fov_linear),
   @com.google.gson.annotations.SerializedName("wide")
   Wide(R.string.video_preset_fov_wide),
   @com.google.gson.annotations.SerializedName("narrow")
   Narrow(R.string.video_preset_fov_narrow);

   private final int stringRes;

   public final int getStringRes() {
      return this.stringRes;
   }

   private FovPreset(int stringRes) {
      this.stringRes = stringRes;
   }

   @Override
   public ErrorMessage getStringValue() {
      return new ErrorMessage.ResourceMessage(this.stringRes);
   }
}
