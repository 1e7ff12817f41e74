/*
 * Loads GalleryViewerActivity's current file into its view model, passing a PlaybackStateCallback
 * bound to the same activity. When getCurrentFile returns null, nothing is loaded and invoke still
 * returns lb.h_2.a.
 */
package app.ui;

import com.pritabex.camy.GalleryViewerActivity;

import app.preset.GalleryFile;

public final class GalleryViewerObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GalleryViewerActivity activity;

    public GalleryViewerObserver(GalleryViewerActivity galleryViewerActivity) {
        super(0);
        this.activity = galleryViewerActivity;
    }

    @Override
    public final Object invoke() {
        GalleryFile galleryFile = this.activity.getCurrentFile();
        if (galleryFile != null) {
            GalleryViewerActivity galleryViewerActivity = this.activity;
            galleryViewerActivity.getViewModel().loadFile(galleryFile, new PlaybackStateCallback(galleryViewerActivity));
        }
        return kotlin.Unit.INSTANCE;
    }
}
