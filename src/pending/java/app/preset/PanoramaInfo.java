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
        g1.b_2.m(dirName, "dirName");
        g1.b_2.m(destFileName, "destFileName");
        g1.b_2.m(baseUrl, "baseUrl");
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
        if (!g1.b_2.h(this.dirName, panoramaInfo.dirName)) {
            return false;
        }
        if (!g1.b_2.h(this.destFileName, panoramaInfo.destFileName)) {
            return false;
        }
        // Time is compared as a primitive long, while the other fields go through g1.b_2.h.
        if (this.time != panoramaInfo.time) {
            return false;
        }
        if (!g1.b_2.h(this.baseUrl, panoramaInfo.baseUrl)) {
            return false;
        }
        return g1.b_2.h(this.files, panoramaInfo.files);
    }

    public int hashCode() {
        int hash = d8.e_2.a(this.destFileName, this.dirName.hashCode() * 31, 31);
        long time = this.time;
        // The long is folded to an int as time ^ (time >>> 32), so 1L << 32 contributes 1. Files
        // is dereferenced here, so hashing needs a non-null list.
        return this.files.hashCode() + d8.e_2.a(this.baseUrl, (hash + ((int) (time ^ (time >>> 32)))) * 31, 31);
    }

    public String toString() {
        StringBuilder builder = android.support.v4.media.e_2.b("PanoramaInfo(dirName=");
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
