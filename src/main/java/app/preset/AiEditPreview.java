/*
 * Serializable wrapper around one file; equality, hashing and text form all depend on that file
 * alone.
 */
package app.preset;

import java.io.File;
import java.io.Serializable;

public final class AiEditPreview implements Serializable {
    public final File file;

    public AiEditPreview(File file) {
        this.file = file;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiEditPreview)) {
            return false;
        }
        AiEditPreview aiEditPreview = (AiEditPreview) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.file, aiEditPreview.file);
    }

    public int hashCode() {
        // The file is dereferenced here without a check, so hashing needs a non-null file.
        return this.file.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AiEditPreview(file=");
        builder.append(this.file);
        builder.append(')');
        return builder.toString();
    }
}
