/*
 * Detection modes with Unknown first; no constant carries a v9.b_2 string.
 */
package com.pritabex.camy.api;

public enum DetectionType {
   Unknown,
   Tracking,
   FaceId,
   FaceIdRegistration;
}
