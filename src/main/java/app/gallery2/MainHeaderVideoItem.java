/*
 * Represents one video page of a looping header: it holds the video's source, builds a short text
 * signature from the first bytes of the video, and switches the one shared player between pages.
 * The adapter gives the item its player and thumbnail views. setActive(true) loads a clip of the
 * source into the shared player, restores any position saved in the player view's tag and attaches
 * the PlayerEventListener. setActive(false) detaches the listener and shows the thumbnail again,
 * and every inactive item's view is cut off from the player.
 */
package app.gallery2;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import app.preset.MediaSource;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.FileUtils;
import utils.PlayerHolder;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.Serializable;

import kotlin.NoWhenBranchMatchedException;

public final class MainHeaderVideoItem implements Serializable {

    /**
     * Only context and data define equality and the hash; the view fields and isActive take no
     * part.
     */
    public final Context context;
    public final MediaSource data;
    /**
     * Its value is null when the opened stream is null. Any exception from opening or reading is
     * rethrown unchecked to whoever calls getValue(), which the adapter does while binding.
     */
    public final Lazy signature;
    /**
     * The same playerListener field is used both to add and to remove the listener in setActive,
     * so the removal targets the listener that was added.
     */
    public final Lazy playerListener;

    /**
     * True from setActive(true) until setActive(false). It decides whether setActive(true) reloads
     * the source and whether the adapter attaches the player when binding.
     */
    public boolean isActive;

    /**
     * Set by the adapter at every bind. PlayerEventListener forwards playback events to it and
     * does nothing while it is null.
     */
    public PlaybackCallback playbackListener;
    /**
     * Both view fields point at the views of the holder most recently bound for this item.
     * setActive and saveAndPause act on those views and skip them while they are null.
     */
    public PlayerView playerView;
    public ImageView thumbnailView;
    /**
     * PlayerEventListener passes this as the index argument of onPositionChanged.
     */
    public int mediaIndex;

    public MainHeaderVideoItem(Context context, MediaSource data) {
        this.context = context;
        this.data = data;
        this.signature = LazyKt.lazy(new Function0<String>() {
            @Override
            public String invoke() {
                try {
                    InputStream inputStream;
                    MediaSource mediaSource = data;
                    // Raw resources are opened through Resources and file sources through the
                    // ContentResolver. Any other subtype throws NoWhenBranchMatchedException,
                    // which the outer catch rethrows.
                    if (mediaSource instanceof MediaSource.RawResource) {
                        inputStream = context.getResources().openRawResource(((MediaSource.RawResource) mediaSource).resourceId);
                    } else {
                        if (!(mediaSource instanceof MediaSource.FileUri)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        inputStream = context.getContentResolver().openInputStream(Uri.parse(((MediaSource.FileUri) mediaSource).uriString));
                    }
                    String str = null;
                    // A null stream leaves the signature null instead of failing.
                    if (inputStream != null) {
                        try {
                            // Only the first 80 bytes of the video are used to build the signature.
                            byte[] bArr = new byte[80];
                            BufferedInputStream bufferedStream = inputStream instanceof BufferedInputStream
                                    ? (BufferedInputStream) inputStream
                                    : new BufferedInputStream(inputStream, 8192);
                            // Only one read call is made, so a short stream or a short read leaves
                            // the rest of the 80-byte buffer at zero before conversion.
                            try {
                                bufferedStream.read(bArr, 0, 80);
                            } catch (Throwable throwable) {
                                // On failure each stream is closed with the pending exception,
                                // which is then rethrown. On success each is closed with null.
                                kotlin.io.CloseableKt.closeFinally(bufferedStream, throwable);
                                throw throwable;
                            }
                            kotlin.io.CloseableKt.closeFinally(bufferedStream, null);
                            str = FileUtils.bytesToString(bArr);
                        } catch (Throwable throwable) {
                            kotlin.io.CloseableKt.closeFinally(inputStream, throwable);
                            throw throwable;
                        }
                        kotlin.io.CloseableKt.closeFinally(inputStream, null);
                    }
                    return str;
                } catch (Throwable throwable) {
                    // Any failure, including a checked one, reaches the caller of the signature's
                    // getValue().
                    throw sneakyThrow(throwable);
                }
            }
        });

        // The listener receives this item so its callbacks can reach the shared player, the
        // thumbnail and playbackListener.
        this.playerListener = LazyKt.lazy(new Function0<PlayerEventListener>() {
            @Override
            public PlayerEventListener invoke() {
                return new PlayerEventListener(MainHeaderVideoItem.this);
            }
        });
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Callers cast the result to SimpleExoPlayer or BasePlayer, so PlayerHolder.player must be one
     * of those types.
     */
    public ExoPlayer getPlayer() {
        return PlayerHolder.player;
    }

    /**
     * A call with true while already active skips the reload and the restore, but still re-adds
     * the listener and calls g(true). This method only ever shows the thumbnail; it never hides
     * it.
     */
    public void setActive(boolean active) {
        if (active) {
            if (!this.isActive) {
                com.google.android.exoplayer2.source.MediaSource mediaSource = MediaSources.toMediaSource(this.data, this.context);
                ClippingMediaSource mediaSource2 = null;
                // When toMediaSource returns null, h0 is not called.
                if (mediaSource != null) {
                    // End position in microseconds: the first 10 seconds.
                    mediaSource2 = new ClippingMediaSource(mediaSource, 10000000L);
                }

                if (mediaSource2 != null) {
                    ((SimpleExoPlayer) getPlayer()).setMediaSource(mediaSource2);
                }
                if (((SimpleExoPlayer) getPlayer()).getPlaybackState() != 3) {
                    ((SimpleExoPlayer) getPlayer()).prepare();
                }
                FrameLayout frameLayout = playerView;
                Long o = null;
                Object tag = null;

                if (frameLayout != null) {
                    tag = frameLayout.getTag();
                }

                // A saved playback position is restored once.
                if ((tag instanceof Long) && (o = (Long) tag) != null) {
                    // For example, if saveAndPause stored 4200 in the tag, 4200 is passed to Y and
                    // the tag is cleared. A tag that is not a Long is ignored.
                    long longValue = o;
                    ((BasePlayer) getPlayer()).seekTo(longValue);
                    FrameLayout fl = playerView;
                    if (fl != null) {
                        fl.setTag(null);
                    }
                }
            }

            ((SimpleExoPlayer) getPlayer()).addListener((Player.Listener) playerListener.getValue());
            ((SimpleExoPlayer) getPlayer()).setPlayWhenReady(true);
        } else {
            ((SimpleExoPlayer) getPlayer()).removeListener((Player.Listener) playerListener.getValue());
            // Removing the listener keeps events of the shared player from reaching this item once
            // another item takes over.
            ImageView imageView = thumbnailView;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
        }

        // Only the active item's view keeps the shared player; inactive views are given null.
        PlayerView playerView2 = playerView;
        if (playerView2 != null) {
            playerView2.setPlayer(active ? getPlayer() : null);
        }
        // isActive changes last, so the checks above see the state from before this call.
        this.isActive = active;
    }

    /**
     * Two items with equal context and data are equal even when they are bound to different views
     * or differ in isActive.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MainHeaderVideoItem)) {
            return false;
        }

        MainHeaderVideoItem mainHeaderVideoItem = (MainHeaderVideoItem) other;

        if (!Intrinsics.areEqual(context, mainHeaderVideoItem.context)) return false;
        if (!Intrinsics.areEqual(data, mainHeaderVideoItem.data)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals: only data and context feed the hash, with context weighted by 31.
        return data.hashCode() + (context.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "MainHeaderVideoItem(context=" + context + ", data=" + data + ')';
    }
}
