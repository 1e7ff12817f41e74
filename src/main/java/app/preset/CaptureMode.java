/*
 * The two capture modes, video and photo.
 */
package app.preset;

public enum CaptureMode {
  VideoMode,
  PhotoMode
}
