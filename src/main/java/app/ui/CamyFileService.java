/*
 * Cancel action of the gallery viewer's download dialog (ViewClickDispatcher case 2). Its body is
 * not in the tree; cancelling leaves the viewer as it is.
 */
package app.ui;

import com.pritabex.camy.GalleryViewerActivity;

import kotlin.Unit;

public final class CamyFileService extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GalleryViewerActivity activity;

    public CamyFileService(GalleryViewerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
