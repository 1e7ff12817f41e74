/*
 * Player.Listener under the short method names PlayerEventListener overrides (the names the player
 * library's callbacks had in the shipped build). Each real callback hands its arguments to the short
 * name; the short names do nothing unless overridden. K (seek processed) and w0 (track groups and
 * selections) have no callback in this player version and are never called.
 */
package app.gallery2;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

public interface ShortNamePlayerListener extends Player.Listener {

    @Override default void onIsPlayingChanged(boolean isPlaying) { E0(isPlaying); }
    @Override default void onPlaybackStateChanged(int state) { Y(state); }
    @Override default void onRenderedFirstFrame() { I(); }
    @Override default void onPlayerError(PlaybackException error) { M(error); }
    @Override default void onPlayerErrorChanged(PlaybackException error) { u0(error); }
    @Override default void onDeviceVolumeChanged(int volume, boolean muted) { D0(volume, muted); }
    @Override default void onLoadingChanged(boolean isLoading) { n(isLoading); }
    @Override default void onIsLoadingChanged(boolean isLoading) { H(isLoading); }
    @Override default void onAvailableCommandsChanged(Player.Commands commands) { N(commands); }
    @Override default void onVolumeChanged(float volume) { R(volume); }
    @Override default void onCues(List<Cue> cues) { b(cues); }
    @Override default void onVideoSizeChanged(VideoSize videoSize) { e(videoSize); }
    @Override default void onMetadata(Metadata metadata) { f(metadata); }
    @Override default void onAudioAttributesChanged(AudioAttributes audioAttributes) { h0(audioAttributes); }
    @Override default void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) { i(oldPosition, newPosition, reason); }
    @Override default void onSurfaceSizeChanged(int width, int height) { m0(width, height); }
    @Override default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) { n0(playbackParameters); }
    @Override default void onMediaMetadataChanged(MediaMetadata mediaMetadata) { j0(mediaMetadata); }
    @Override default void onTracksChanged(Tracks tracks) { F(tracks); }
    @Override default void onMediaItemTransition(MediaItem mediaItem, int reason) { L(mediaItem, reason); }
    @Override default void onDeviceInfoChanged(DeviceInfo deviceInfo) { i0(deviceInfo); }
    @Override default void onTimelineChanged(Timeline timeline, int reason) { Q(timeline, reason); }
    @Override default void onEvents(Player player, Player.Events events) { q0(player, events); }
    @Override default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) { k(playWhenReady, reason); }
    @Override default void onPlayerStateChanged(boolean playWhenReady, int state) { Z(playWhenReady, state); }
    @Override default void onSkipSilenceEnabledChanged(boolean enabled) { a(enabled); }
    @Override default void onShuffleModeEnabledChanged(boolean enabled) { l0(enabled); }
    @Override default void onPlaybackSuppressionReasonChanged(int reason) { B(reason); }
    @Override default void onRepeatModeChanged(int repeatMode) { j(repeatMode); }
    @Override default void onPositionDiscontinuity(int reason) { q(reason); }

    default void E0(boolean isPlaying) {}
    default void Y(int state) {}
    default void I() {}
    default void M(PlaybackException error) {}
    default void u0(PlaybackException error) {}
    default void D0(int volume, boolean muted) {}
    default void n(boolean isLoading) {}
    default void H(boolean isLoading) {}
    default void K() {}
    default void N(Player.Commands commands) {}
    default void R(float volume) {}
    default void b(List cues) {}
    default void e(VideoSize videoSize) {}
    default void f(Metadata metadata) {}
    default void h0(AudioAttributes audioAttributes) {}
    default void i(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}
    default void m0(int width, int height) {}
    default void n0(PlaybackParameters playbackParameters) {}
    default void w0(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {}
    default void j0(MediaMetadata mediaMetadata) {}
    default void F(Tracks tracks) {}
    default void L(MediaItem mediaItem, int reason) {}
    default void i0(DeviceInfo deviceInfo) {}
    default void Q(Timeline timeline, int reason) {}
    default void q0(Player player, Player.Events events) {}
    default void k(boolean playWhenReady, int reason) {}
    default void Z(boolean playWhenReady, int state) {}
    default void a(boolean enabled) {}
    default void l0(boolean enabled) {}
    default void B(int reason) {}
    default void j(int repeatMode) {}
    default void q(int reason) {}
}
