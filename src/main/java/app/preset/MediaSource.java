/*
 * Closed set of serializable playback sources, either a URI string or a raw resource id, each
 * compared by value over its single field.
 */
package app.preset;


import java.io.Serializable;

public abstract class MediaSource implements Serializable {

    /**
     * Two instances are equal when their URI strings are equal, and the hash is the string's hash.
     */
    public static final class FileUri extends MediaSource {

        public final String uriString;

        public FileUri(String uriString) {
            super(null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uriString, "uriString");
            this.uriString = uriString;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FileUri)) {
                return false;
            }
            FileUri fileUri = (FileUri) obj;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.uriString, fileUri.uriString);
        }

        @Override
        public int hashCode() {
            return this.uriString.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("FileUri(uriString=");
            return builder.append(this.uriString).append(')').toString();
        }
    }

    /**
     * The hash is the id itself, so id 7 hashes to 7, and equal ids mean equal objects.
     */
    public static final class RawResource extends MediaSource {

        public final int resourceId;

        public RawResource(int resourceId) {
            super(null);
            this.resourceId = resourceId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RawResource)) {
                return false;
            }
            RawResource rawResource = (RawResource) obj;
            return this.resourceId == rawResource.resourceId;
        }

        @Override
        public int hashCode() {
            return this.resourceId;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("RawResource(resourceId=");
            return builder.append(this.resourceId).append(')').toString();
        }
    }

    /**
     * Subclasses call the marker constructor with null, and neither constructor uses an argument
     * or sets state.
     */
    public MediaSource() {
    }

    public MediaSource(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
}
