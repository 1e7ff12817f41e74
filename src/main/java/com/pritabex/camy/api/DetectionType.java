/*
 * Detection modes with Unknown first; no constant carries a com.google.gson.annotations.SerializedName string.
 */
package com.pritabex.camy.api;

public enum DetectionType {
   Unknown,
   Tracking,
   FaceId,
   FaceIdRegistration;
}
