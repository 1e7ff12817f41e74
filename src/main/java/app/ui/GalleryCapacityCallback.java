/*
 * Shows the "app_insufficient_capacity" alert on the gallery viewer each time it is invoked.
 */
package app.ui;

import com.pritabex.camy.GalleryViewerActivity;

import app.dialog.AppDialogs;

public final class GalleryCapacityCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GalleryViewerActivity activity;

    public GalleryCapacityCallback(GalleryViewerActivity galleryViewerActivity) {
        super(1);
        this.activity = galleryViewerActivity;
    }

    @Override
    public Object invoke(Object p1) {
        // The argument is never read, so any value, including null, leads to the same alert.
        AppDialogs.showAlertDialog(this.activity, "app_insufficient_capacity", null, false, 12);
        return kotlin.Unit.INSTANCE;
    }
}
