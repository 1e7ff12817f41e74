/*
 * Stand-in for the VLC player library's media (see LibVLC.java): keeps the stream address.
 */
package org.videolan.libvlc;

import android.net.Uri;

public class Media {
    public final Uri uri;

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    public void setHWDecoderEnabled(boolean enabled, boolean force) {
    }

    public void addOption(String option) {
    }

    public void release() {
    }
}
