/*
 * Receives a Boolean outcome, as the callback DeleteFileAction passes to deleteFile. Only true
 * makes GalleryViewerActivity finish with its deleted result. False leaves the viewer open.
 */
package app.ui;

import com.pritabex.camy.GalleryViewerActivity;

public final class ViewerReadyCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GalleryViewerActivity activity;

    public ViewerReadyCallback(GalleryViewerActivity galleryViewerActivity) {
        super(1);
        this.activity = galleryViewerActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxing means a null argument throws NullPointerException here.
        if ((Boolean) obj) {
            GalleryViewerActivity galleryViewerActivity = this.activity;
            int i10 = GalleryViewerActivity.NO_ARG;
            galleryViewerActivity.finishWithDeletedResult();
        }
        return kotlin.Unit.INSTANCE;
    }
}
