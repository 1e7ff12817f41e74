/*
 * Carries the fullscreen flag as an ItemValue for a set command, sent as item is_fullscreen with a
 * Boolean value.
 */
package com.pritabex.camy.api;

public final class FullScreenParam implements ItemValue {

  public final boolean fullScreen;

  @Override
  public String getItemName() {
    return "is_fullscreen";
  }

  @Override
  public Object getValue() { return fullScreen; }

  public FullScreenParam(boolean fullScreen) {
    this.fullScreen = fullScreen;
  }

  public int hashCode() {
    // The hash is 1 for true and 0 for false, which stays consistent with equals, since equals
    // compares only the flag.
    return this.fullScreen ? 1 : 0;
  }

  public String toString() {
    return "FullScreen(isFullScreen=" + this.fullScreen + ')';
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof FullScreenParam)) {
      return false;
    } else {
      FullScreenParam that = (FullScreenParam)other;
      return this.fullScreen == that.fullScreen;
    }
  }
}
