/*
 * Asks GalleryViewerActivity's view model to delete one gallery file and passes a
 * ViewerReadyCallback along, so the viewer finishes once the delete reports true. If a player is
 * attached, the player calls run first. For a DownloadOptions item, an extra call is also made on
 * the player.
 */
package app.ui;

import app.preset.GalleryFile;

import com.pritabex.camy.GalleryViewerActivity;

import java.util.Collections;

public final class DeleteFileAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GalleryViewerActivity activity;
    public final GalleryFile item;

    public DeleteFileAction(GalleryViewerActivity galleryViewerActivity, GalleryFile galleryFile) {
        super(0);
        this.activity = galleryViewerActivity;
        this.item = galleryFile;
    }

    @Override
    public Object invoke() {
        GalleryViewerActivity galleryViewerActivity = this.activity;
        // isPlayerAttached guards every player call. With no player, the delete still runs.
        if (galleryViewerActivity.isPlayerAttached) {
            // Stop the current playback before the item is processed
            galleryViewerActivity.getPlayer().stop();
            // Only DownloadOptions items also have their media items cleared.
            if (this.item instanceof GalleryFile.DownloadOptions) {
                this.activity.getPlayer().clearMediaItems();
            }
        }
        this.activity.getViewModel().deleteFile(this.item, new ViewerReadyCallback(this.activity));
        return kotlin.Unit.INSTANCE;
    }
}
