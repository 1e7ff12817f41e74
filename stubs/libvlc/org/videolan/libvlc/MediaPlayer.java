/*
 * Stand-in for the VLC player library's player (see LibVLC.java): play() reports Playing to the
 * event listener, and its video output reports a 1280x720 layout when views are attached.
 */
package org.videolan.libvlc;

import android.view.TextureView;

public class MediaPlayer {
    private Media media;
    private EventListener listener;
    private boolean attached;
    private boolean released;

    private final IVLCVout vout = new IVLCVout() {
        @Override
        public void setVideoView(TextureView view) {
        }

        @Override
        public void attachViews(OnNewVideoLayoutListener layoutListener) {
            attached = true;
            if (layoutListener != null) {
                layoutListener.onNewVideoLayout(this, 1280, 720, 1280, 720, 1, 1);
            }
        }

        @Override
        public void detachViews() {
            attached = false;
        }

        @Override
        public boolean areViewsAttached() {
            return attached;
        }
    };

    public MediaPlayer(LibVLC libVLC) {
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void play() {
        if (listener != null && media != null) {
            listener.onEvent(new Event(Event.Playing));
        }
    }

    public void stop() {
        if (listener != null) {
            listener.onEvent(new Event(Event.Stopped));
        }
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class Event {
        public static final int Playing = 0x104;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;

        public final int type;

        public Event(int type) {
            this.type = type;
        }
    }
}
