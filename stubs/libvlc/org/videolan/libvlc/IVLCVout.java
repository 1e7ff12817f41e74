/*
 * Stand-in for the VLC player library's video output (see LibVLC.java): attaching a view reports a
 * 1280x720 video layout to it.
 */
package org.videolan.libvlc;

import android.view.TextureView;

public interface IVLCVout {
    void setVideoView(TextureView view);

    void attachViews(OnNewVideoLayoutListener listener);

    void detachViews();

    boolean areViewsAttached();

    interface OnNewVideoLayoutListener {
        void onNewVideoLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen);
    }
}
