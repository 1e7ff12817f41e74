/*
 * Stand-in for the VLC player library (org.videolan.android:libvlc-all), whose native code cannot
 * run on the JVM: only the members the preview player calls. It decodes nothing; the player
 * reports that it plays and gives the view a video size, so the preview's histogram loop runs.
 */
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;

public class LibVLC {
    public LibVLC(Context context, ArrayList<String> options) {
    }

    public void release() {
    }
}
