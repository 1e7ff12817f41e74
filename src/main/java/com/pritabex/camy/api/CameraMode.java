/*
 * Video or photo mode exposed as an item named "mode"; getValue returns the constant itself.
 */
package com.pritabex.camy.api;

public enum CameraMode implements ItemValue<CameraMode> {
   Unknown,
   @com.google.gson.annotations.SerializedName("video")
   Video,
   @com.google.gson.annotations.SerializedName("photo")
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
