package app.gallery2;

import android.widget.ImageView;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

public final class PlayerEventListener implements ShortNamePlayerListener {

    public final MainHeaderVideoItem item;

    /**
     * When z is true, the current position picks the callback. Under 100 ms, onPositionChanged
     * gets the item's mediaIndex and the duration; at 100 ms or more, onStop is called. For
     * example, a position of 40 reports the duration, while 5000 calls onStop.
     */
    @Override
    public void E0(boolean z) {
        PlaybackCallback callback;

        if (z) {
            // Playback near the start counts as a fresh start.
            if (((SimpleExoPlayer) this.item.getPlayer()).getCurrentPosition() < 100) {
                callback = this.item.playbackListener;
                if (callback != null) {
                    int index = this.item.mediaIndex;
                    SimpleExoPlayer duration = (SimpleExoPlayer) this.item.getPlayer();

                    long duration2 = duration.getDuration();
                    callback.onPositionChanged(index, duration2);
                }
            } else {
                callback = this.item.playbackListener;
                if (callback != null) {
                    callback.onStop();
                }
            }
        } else if (((SimpleExoPlayer) this.item.getPlayer()).getPlaybackState() != 4) {
            // When z is false, onRelease is called unless q() returns 4, the same value that Y
            // answers with onStart.
            PlaybackCallback callback2 = this.item.playbackListener;
            if (callback2 != null) {
                callback2.onRelease();
            }
        }
    }

    /**
     * Only a value of 4 produces a callback; every other value returns at once.
     */
    @Override
    public void Y(int i) {
        PlaybackCallback callback;

        if (i != 4) {
            return;
        }
        callback = this.item.playbackListener;
        if (callback != null) {
            callback.onStart();
        }
    }

    /**
     * Sets the thumbnail's visibility to 8, the counterpart of setActive(false) making it VISIBLE.
     */
    @Override
    public void I() {
        ImageView imageView = this.item.thumbnailView;
        if (imageView != null) {
            imageView.setVisibility(8);
        }
    }

    /**
     * Only an ExoPlaybackException whose r field is 0 leads to a call of c() on the player; other
     * exceptions are ignored.
     */
    @Override
    public void M(PlaybackException playbackException) {
        if (playbackException instanceof ExoPlaybackException) {
            int i = ((ExoPlaybackException) playbackException).type;
            if (i != 0) {
                return;
            }
            ((SimpleExoPlayer) this.item.getPlayer()).prepare();
        }
    }

    @Override
    public void B(int i) {
    }

    @Override
    public void D0(int i, boolean b) {
    }

    @Override
    public void H(boolean b) {
    }

    @Override
    public void K() {
    }

    @Override
    public void N(Player.Commands commands) {
    }

    @Override
    public void R(float f) {
    }

    @Override
    public void a(boolean b) {
    }

    @Override
    public void b(List list) {
    }

    @Override
    public void e(com.google.android.exoplayer2.video.VideoSize videoSize) {
    }

    @Override
    public void f(Metadata metadata) {
    }

    @Override
    public void h0(com.google.android.exoplayer2.audio.AudioAttributes audioAttributes) {
    }

    @Override
    public void i(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
    }

    @Override
    public void j(int i) {
    }

    @Override
    public void k(boolean b, int i) {
    }

    @Override
    public void l0(boolean b) {
    }

    @Override
    public void m0(int i, int i2) {
    }

    @Override
    public void n(boolean b) {
    }

    @Override
    public void n0(PlaybackParameters playbackParameters) {
    }

    @Override
    public void q(int i) {
    }

    @Override
    public void Z(boolean b, int i) {
    }

    @Override
    public void w0(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {
    }

    @Override
    public void j0(MediaMetadata mediaMetadata) {
    }

    @Override
    public void F(Tracks tracksInfo) {
    }

    @Override
    public void u0(PlaybackException playbackException) {
    }

    @Override
    public void L(MediaItem mediaItem, int i) {
    }

    @Override
    public void i0(DeviceInfo deviceInfo) {
    }

    @Override
    public void Q(Timeline timeline, int i) {
    }

    @Override
    public void q0(Player player, Player.Events events) {
    }

    /**
     * Created once per item through that item's playerListener field.
     */
    public PlayerEventListener(MainHeaderVideoItem headerVideoItem) {
        this.item = headerVideoItem;
    }
}
