/*
 * Serializable value describing a video by duration, resolution text and frame rate, with value
 * equality over all three fields.
 */
package app.preset;

import java.io.Serializable;

public final class VideoInfo implements Serializable {

  public final long duration;
  public final String resolution;
  public final int frameRate;

  public VideoInfo() {
    // Mask 7 sets bits 1, 2 and 4, so every field falls back to its default: 0, "" and 0.
    this(0L, null, 0, 7);
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof VideoInfo)) {
      return false;
    }
    VideoInfo that = (VideoInfo) obj;
    if (this.duration != that.duration) {
      return false;
    }
    if (!kotlin.jvm.internal.Intrinsics.areEqual(this.resolution, that.resolution)) {
      return false;
    }
    if (this.frameRate != that.frameRate) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    long bits = this.duration;
    // Folds the 64-bit duration into an int by XORing its halves, then mixes in resolution and
    // frame rate with 31 as multiplier.
    int result =
        ((((int) (bits ^ (bits >>> 32))) * 31 + this.resolution.hashCode()) * 31) + this.frameRate;
    return result;
  }

  @Override
  public String toString() {
    return "VideoInfo(duration="
        + this.duration
        + ", resolution="
        + this.resolution
        + ", frameRate="
        + this.frameRate
        + ')';
  }

  public VideoInfo(long duration, String resolution, int frameRate) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resolution, "resolution");
    this.duration = duration;
    this.resolution = resolution;
    this.frameRate = frameRate;
  }

  public VideoInfo(long duration, String resolution, int frameRate, int mask) {
    // Each mask bit replaces one argument with its default: 1 for duration, 2 for resolution, 4
    // for frame rate. Example: mask 2 with ("4K") stores "".
    this((mask & 1) != 0 ? 0L : duration, (mask & 2) != 0 ? "" : resolution, (mask & 4) != 0 ? 0 : frameRate);
  }
}
