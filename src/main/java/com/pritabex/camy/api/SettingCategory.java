/*
 * Categories from Preview through GimbalCalibration each carry a lowercase v9.b_2 string; Unknown
 * has none and comes first, with ordinal 0.
 */
package com.pritabex.camy.api;

public enum SettingCategory {
   Unknown,
   @com.google.gson.annotations.SerializedName("preview")
   Preview,
   @com.google.gson.annotations.SerializedName("preset")
   Preset,
   @com.google.gson.annotations.SerializedName("camera_setting")
   CameraSetting,
   @com.google.gson.annotations.SerializedName("gimbal_quick_setting")
   GimbalQuickSetting,
   @com.google.gson.annotations.SerializedName("album_loading")
   AlbumLoading,
   @com.google.gson.annotations.SerializedName("album")
   Album,
   @com.google.gson.annotations.SerializedName("motion")
   Motion,
   @com.google.gson.annotations.SerializedName("panorama")
   Panorama,
   @com.google.gson.annotations.SerializedName("gimbal_calibration")
   GimbalCalibration;
}
