/*
 * Turns a header video's source (a raw resource of the app or a file URI) into a player media
 * source read progressively from that URI.
 */
package app.gallery2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

public final class MediaSources {

    private MediaSources() {
    }

    /** Null for a source kind it does not know. */
    public static MediaSource toMediaSource(app.preset.MediaSource source, Context context) {
        Uri uri;
        if (source instanceof app.preset.MediaSource.RawResource) {
            uri = new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE).authority(context.getPackageName())
                    .path(String.valueOf(((app.preset.MediaSource.RawResource) source).resourceId)).build();
        } else if (source instanceof app.preset.MediaSource.FileUri) {
            uri = Uri.parse(((app.preset.MediaSource.FileUri) source).uriString);
        } else {
            return null;
        }
        return new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(context)).createMediaSource(MediaItem.fromUri(uri));
    }
}
