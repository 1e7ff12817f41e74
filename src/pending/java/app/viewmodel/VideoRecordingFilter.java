/*
 * Predicate over download options that is true only for a video whose recording has a start time
 * but no end time, that is, one still being recorded.
 */
package app.viewmodel;

import app.preset.GalleryFile;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoRecordingFilter extends Lambda implements Function1 {
    public static final VideoRecordingFilter INSTANCE = new VideoRecordingFilter();

    public VideoRecordingFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        GalleryFile.DownloadOptions downloadOptions = (GalleryFile.DownloadOptions) obj;
        // A null argument throws here; an argument of another type fails the cast above instead.
        Intrinsics.checkNotNullParameter(downloadOptions, "it");
        return downloadOptions.getMediaType() == GalleryFile.MediaType.Video && downloadOptions.recordingStart != null && downloadOptions.recordingEnd == null;
    }
}
