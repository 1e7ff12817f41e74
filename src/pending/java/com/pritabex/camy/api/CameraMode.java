/*
 * Video or photo mode exposed as an item named "mode"; getValue returns the constant itself.
 */
package com.pritabex.camy.api;

public enum CameraMode implements ItemValue<CameraMode> {
   Unknown,
   @v9.b_2("video")
   Video,
   @v9.b_2("photo")
   Photo;

   private final String itemName = "mode";

   @Override
   public CameraMode getValue() {
      return this;
   }

   @Override
   public String getItemName() {
      return this.itemName;
   }
}
