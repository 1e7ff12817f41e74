/*
 * Models the ways a preview screen can fail. Each kind carries a finish flag and a string tag set
 * once by the base constructor. Stateless kinds expose a shared INSTANCE, while ConnectionError
 * and ApiError carry data and compare by value. ApiError stores its own flag and overrides
 * isFinish, so callers should read isFinish() rather than the field.
 */
package app.preset;

import com.pritabex.camy.api.CamyApiError;

public abstract class PreviewError {

  /**
   * Set from the constructor's first argument; true for every kind except
   * TrackingUnavailableError, and caller-chosen for ApiError.
   */
  public final boolean finish;

  /**
   * Fixed per subclass, so it identifies the error kind rather than the instance.
   */
  public final String tag;

  /**
   * Subclasses may override this, so it can disagree with the finish field; ApiError does.
   */
  public boolean isFinish() {
    return finish;
  }

  public static final class NotPreviewScreenError extends PreviewError {

    public static final NotPreviewScreenError INSTANCE = new NotPreviewScreenError();

    public NotPreviewScreenError() {
      super(true, "preview_error_device_is_not_preview_screen", null);
    }
  }

  public static final class TrackingUnavailableError extends PreviewError {

    public static final TrackingUnavailableError INSTANCE = new TrackingUnavailableError();

    public TrackingUnavailableError() {
      super(false, "preview_error_tracking_unavailable", null);
    }
  }

  public static final class UsbModeError extends PreviewError {

    public static final UsbModeError INSTANCE = new UsbModeError();

    public UsbModeError() {
      super(true, "preview_error_usb_mode", null);
    }
  }

  public static final class ConnectionError extends PreviewError {

    /**
     * Equality and hashing of this error rest entirely on this value.
     */
    public final Throwable cause;

    public ConnectionError(Throwable cause) {
      super(true, "preview_error_connection", null);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cause, "cause");
      this.cause = cause;
    }

    /**
     * Two connection errors are equal when their causes are equal, whatever the instance.
     */
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof ConnectionError)) {
        return false;
      } else {
        ConnectionError that = (ConnectionError) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cause, that.cause)) {
          return false;
        } else {
          return true;
        }
      }
    }

    public int hashCode() {
      return this.cause.hashCode();
    }

    public String toString() {
      return "Connection(cause=" + this.cause + ')';
    }
  }

  public static final class CalibrationError extends PreviewError {

    public static final CalibrationError INSTANCE = new CalibrationError();

    public CalibrationError() {
      super(true, "preview_error_calibration", null);
    }
  }

  public static final class ApiError extends PreviewError {

    public final CamyApiError error;
    /**
     * Kept separately so equals, hashCode and toString include the flag; it always matches the
     * finish passed to the two-argument constructor.
     */
    public final boolean finish2;

    public ApiError(CamyApiError error, boolean finish) {
      super(finish, "preview_error_response", null);
      this.error = error;
      this.finish2 = finish;
    }

    /**
     * Bit 2 of mask forces finish to false; other bits are ignored. Example: (e, true, 2) and (e,
     * true, 3) give isFinish() false, while (e, true, 0) keeps true.
     */
    public ApiError(CamyApiError error, boolean finish, int mask) {
      this(error, (mask & 2) != 0 ? false : finish);
    }

    @Override
    public boolean isFinish() {
      return finish2;
    }

    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof ApiError)) {
        return false;
      } else {
        ApiError that = (ApiError) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.error, that.error)) {
          return false;
        } else if (this.finish2 != that.finish2) {
          return false;
        } else {
          return true;
        }
      }
    }

    public int hashCode() {
      // Combines error and flag the usual 31-multiplier way, matching the two fields equals
      // compares.
      return this.error.hashCode() * 31 + (this.finish2 ? 1 : 0);
    }

    public String toString() {
      return "ApiError(error=" + this.error + ", isFinish=" + this.finish2 + ')';
    }
  }

  public static final class AlbumLoadingError extends PreviewError {

    public static final AlbumLoadingError INSTANCE = new AlbumLoadingError();

    public AlbumLoadingError() {
      super(true, "preview_error_album_loading", null);
    }
  }

  /**
   * The marker argument is accepted but never read; only isFinish and source are stored.
   */
  public PreviewError(boolean isFinish, String source, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    this.finish = isFinish;
    this.tag = source;
  }
}
