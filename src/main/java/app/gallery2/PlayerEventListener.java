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

public final class PlayerEventListener implements Player.Listener {

    public final MainHeaderVideoItem item;

    /**
     * When z is true, the current position picks the callback. Under 100 ms, onPositionChanged
     * gets the item's mediaIndex and the duration; at 100 ms or more, onStop is called. For
     * example, a position of 40 reports the duration, while 5000 calls onStop.
     */
    @Override
    public void onIsPlayingChanged(boolean z) {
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
            // When z is false, onRelease is called unless getPlaybackState() returns 4, the
            // same value that onPlaybackStateChanged answers with onStart.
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
    public void onPlaybackStateChanged(int i) {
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
    public void onRenderedFirstFrame() {
        ImageView imageView = this.item.thumbnailView;
        if (imageView != null) {
            imageView.setVisibility(8);
        }
    }

    /**
     * Only an ExoPlaybackException whose type is 0 leads to a call of prepare() on the player; other
     * exceptions are ignored.
     */
    @Override
    public void onPlayerError(PlaybackException playbackException) {
        if (playbackException instanceof ExoPlaybackException) {
            int i = ((ExoPlaybackException) playbackException).type;
            if (i != 0) {
                return;
            }
            ((SimpleExoPlayer) this.item.getPlayer()).prepare();
        }
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override
    public void onDeviceVolumeChanged(int i, boolean b) {
    }

    @Override
    public void onIsLoadingChanged(boolean b) {
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public void onVolumeChanged(float f) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean b) {
    }

    @Override
    public void onCues(List list) {
    }

    @Override
    public void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onAudioAttributesChanged(com.google.android.exoplayer2.audio.AudioAttributes audioAttributes) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
    }

    @Override
    public void onRepeatModeChanged(int i) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean b, int i) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean b) {
    }

    @Override
    public void onSurfaceSizeChanged(int i, int i2) {
    }

    @Override
    public void onLoadingChanged(boolean b) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPositionDiscontinuity(int i) {
    }

    @Override
    public void onPlayerStateChanged(boolean b, int i) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public void onTracksChanged(Tracks tracksInfo) {
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException playbackException) {
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int i) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int i) {
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
    }

    /**
     * Created once per item through that item's playerListener field.
     */
    public PlayerEventListener(MainHeaderVideoItem headerVideoItem) {
        this.item = headerVideoItem;
    }
}
