/*
 * Categories from Preview through GimbalCalibration each carry a lowercase v9.b_2 string; Unknown
 * has none and comes first, with ordinal 0.
 */
package com.pritabex.camy.api;

public enum SettingCategory {
   Unknown,
   @v9.b_2("preview")
   Preview,
   @v9.b_2("preset")
   Preset,
   @v9.b_2("camera_setting")
   CameraSetting,
   @v9.b_2("gimbal_quick_setting")
   GimbalQuickSetting,
   @v9.b_2("album_loading")
   AlbumLoading,
   @v9.b_2("album")
   Album,
   @v9.b_2("motion")
   Motion,
   @v9.b_2("panorama")
   Panorama,
   @v9.b_2("gimbal_calibration")
   GimbalCalibration;
}
