/*
 * Error text in one of two forms, a string resource id or a literal string, each with value
 * equality on its single field.
 */
package app.preset;

public abstract class ErrorMessage {

  public static final class ResourceMessage extends ErrorMessage {

    public final int stringRes;

    /**
     * Defaults the resource id to 0.
     */
    public ResourceMessage() {
      this(0);
    }

    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof ResourceMessage)) {
        return false;
      }
      ResourceMessage that = (ResourceMessage) obj;
      if (this.stringRes != that.stringRes) {
        return false;
      }
      return true;
    }

    /**
     * The id itself serves as the hash, consistent with equals comparing only stringRes.
     */
    public int hashCode() {
      return this.stringRes;
    }

    @Override
    public String toString() {
      return "Resource(stringRes=" + this.stringRes + ')';
    }

    public ResourceMessage(int stringRes) {
      super(null);
      this.stringRes = stringRes;
    }
  }

  public static final class RawMessage extends ErrorMessage {

    public final String string;

    /**
     * Goes through the mask constructor with bit 1 set, so the null argument is replaced by "" and
     * never stored.
     */
    public RawMessage() {
      this(null, 1);
    }

    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof RawMessage)) {
        return false;
      }
      RawMessage that = (RawMessage) obj;
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.string, that.string)) {
        return false;
      }
      return true;
    }

    public int hashCode() {
      return this.string.hashCode();
    }

    @Override
    public String toString() {
      return "Raw(string=" + this.string + ')';
    }

    public RawMessage(String string) {
      super(null);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string, "string");
      this.string = string;
    }

    /**
     * Bit 1 of mask swaps the given string for "". Example: (null, 1) yields "", while ("x", 0)
     * keeps "x".
     */
    public RawMessage(String string, int mask) {
      this((mask & 1) != 0 ? "" : string);
    }
  }

  /**
   * The marker is ignored; subclasses pass null.
   */
  public ErrorMessage(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
}
