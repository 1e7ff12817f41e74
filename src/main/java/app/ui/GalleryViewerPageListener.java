/*
 * Two-argument callback for the gallery viewer. It unboxes both arguments, which must be Numbers
 * or the cast throws. It changes no activity state and always returns VoidResult.
 */
package app.ui;

import com.pritabex.camy.GalleryViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GalleryViewerPageListener extends Lambda implements Function2 {
    public final GalleryViewerActivity activity;

    public GalleryViewerPageListener(GalleryViewerActivity galleryViewerActivity) {
        super(2);
        activity = galleryViewerActivity;
    }

    @Override
    public Object invoke(Object first, Object second) {
        ((Number) first).intValue();
        ((Number) second).intValue();
        GalleryViewerActivity activity = this.activity;
        int zero = GalleryViewerActivity.ZERO;
        activity.getClass();
        return Unit.INSTANCE;
    }
}
