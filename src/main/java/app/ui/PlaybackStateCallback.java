/*
 * Boolean callback that finishes the gallery viewer with a deleted result when passed true.
 */
package app.ui;

import com.pritabex.camy.GalleryViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaybackStateCallback extends Lambda implements Function1 {
    public final GalleryViewerActivity activity;

    public PlaybackStateCallback(GalleryViewerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean it) {
        // A false value does nothing, so the viewer stays open.
        if (it) {
            int requestCode = GalleryViewerActivity.REQUEST_CODE;
            this.activity.finishWithDeletedResult();
        }
    }
}
