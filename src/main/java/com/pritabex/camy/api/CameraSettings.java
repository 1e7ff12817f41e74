/*
 * Contract for a camera settings object that exposes preset, exposure, bitrate and recording
 * state, takes format, audio and frame rate changes, and can copy itself; SettingsCopier gives
 * implementations a shared copy routine.
 */
package com.pritabex.camy.api;

public interface CameraSettings {
   StringValueHolder getPreset();

   Integer getExposure();

   Integer getBitrate();

   boolean isPreRecording();

   boolean isRecording();

   Response.Preset.ExposureSettings getMediaSetting();

   Response.Preset.WhiteBalanceSettings getResolutionSetting();

   void setPresetMode(VideoFormat mode);

   void setAudioEnabled(boolean enabled);

   void setMode(VideoFormat mode);

   void setFrameRate(StringValueHolder frameRate);

   CameraSettings copySettings();

   public static final class SettingsCopier {
      // Deep copy through a JSON round trip
      public static CameraSettings copy(CameraSettings $this$copy) {
         com.google.gson.Gson gson = new com.google.gson.Gson();
         // gson.b receives the source's runtime class rather than the interface, and its result is
         // cast back to CameraSettings.
         Object copy = gson.fromJson(gson.toJson($this$copy), $this$copy.getClass());
         return (CameraSettings)copy;
      }
   }
}
