/*
 * Outcome type for a remote fetch, delivered to a continuation by the fetch listeners. It has
 * shared Success and Cancelled singletons and a Failure that carries its exception.
 */
package app.remoteconfig2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FetchResult {

  /**
   * The success flag and marker are accepted but not stored, so no state comes from them.
   */
  public FetchResult(boolean success, DefaultConstructorMarker marker) {
  }

  public static final class Success extends FetchResult {

    public static final Success INSTANCE = new Success();

    public Success() {
      super(true, (DefaultConstructorMarker)null);
    }
  }

  public static final class Cancelled extends FetchResult {
    public static final Cancelled INSTANCE = new Cancelled();

    public Cancelled() {
      super(true, (DefaultConstructorMarker)null);
    }
  }

  public static final class Failure extends FetchResult {
    public final Exception exception;

    public Failure(Exception exception) {
      super(false, (DefaultConstructorMarker)null);
      this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof Failure)) {
        return false;
      } else {
        Failure that = (Failure)other;
        // Two failures are equal when their exceptions are equal, compared null-safely by
        // areEqual. hashCode, by contrast, calls exception.hashCode() and so needs a non-null
        // exception.
        return Intrinsics.areEqual(this.exception, that.exception);
      }
    }

    @Override
    public int hashCode() {
      return this.exception.hashCode();
    }

    @Override
    public String toString() {
      // Prints, for example, Failure(exception=java.io.IOException: timeout).
      return new StringBuilder("Failure(exception=").append(this.exception).append(')').toString();
    }
  }
}
