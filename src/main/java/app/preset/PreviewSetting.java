/*
 * The two preview settings: system settings and screen ratio.
 */
package app.preset;

public enum PreviewSetting {
  SystemSettings,
  ScreenRatio
}
