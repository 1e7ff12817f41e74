/*
 * Serializable description of a panorama: target directory and file name, a time value, a base URL
 * and the list of per-file download options. Two instances are equal only when all five fields
 * match.
 */
package app.preset;

import java.io.Serializable;
import java.util.List;

public final class PanoramaInfo implements Serializable {
    public final String dirName;
    public final String destFileName;
    public final long time;
    public final String baseUrl;
    public final List<GalleryFile.DownloadOptions> files;

    public PanoramaInfo(String dirName, String destFileName, long time, String baseUrl, List<GalleryFile.DownloadOptions> files) {
        // The three strings pass through g1.b_2.m before they are stored, while files is stored
        // without that step.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dirName, "dirName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destFileName, "destFileName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        this.dirName = dirName;
        this.destFileName = destFileName;
        this.time = time;
        this.baseUrl = baseUrl;
        this.files = files;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PanoramaInfo)) {
            return false;
        }
        PanoramaInfo panoramaInfo = (PanoramaInfo) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.dirName, panoramaInfo.dirName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.destFileName, panoramaInfo.destFileName)) {
            return false;
        }
        // Time is compared as a primitive long, while the other fields go through g1.b_2.h.
        if (this.time != panoramaInfo.time) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.baseUrl, panoramaInfo.baseUrl)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.files, panoramaInfo.files);
    }

    public int hashCode() {
        int hash = ((this.dirName.hashCode() * 31) + this.destFileName.hashCode()) * 31;
        long time = this.time;
        // The long is folded to an int as time ^ (time >>> 32), so 1L << 32 contributes 1. Files
        // is dereferenced here, so hashing needs a non-null list.
        return this.files.hashCode() + (((hash + ((int) (time ^ (time >>> 32)))) * 31) + this.baseUrl.hashCode()) * 31;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("PanoramaInfo(dirName=");
        builder.append(this.dirName);
        builder.append(", destFileName=");
        builder.append(this.destFileName);
        builder.append(", time=");
        builder.append(this.time);
        builder.append(", baseUrl=");
        builder.append(this.baseUrl);
        builder.append(", files=");
        builder.append(this.files);
        builder.append(')');
        return builder.toString();
    }
}
