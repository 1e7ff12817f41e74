/*
 * Handles a gallery item click by reading a GalleryItem2 from the clicked view's tag. If one is
 * there, it asks GalleryActivity.runWithPermission to run a GalleryDeleteCallback for it. In every
 * case it then calls toggleSelectAll.
 */
package app.ui;

import android.view.View;

import com.pritabex.camy.GalleryActivity;

import app.preset.GalleryFile;
import app.gallery2.GalleryItem2;
import app.gallery2.OnItemClickListener;

public final class GalleryItemClickListener implements OnItemClickListener {
    public final GalleryActivity activity;

    public GalleryItemClickListener(GalleryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    public void onItemClick(View view, int n) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        Object object = view.getTag();
        GalleryItem2 galleryItem = object instanceof GalleryItem2 ? (GalleryItem2) object : null;
        if (galleryItem != null) {
            // The incoming position is overwritten: CamyDevice albums pass 1, and every other
            // album type passes 2.
            n = galleryItem.getAlbumType() == GalleryFile.AlbumType.CamyDevice ? 1 : 2;
            this.activity.requestSwitchNetwork(n, new GalleryDeleteCallback(this.activity, galleryItem));
        }
        this.activity.toggleSelectAll();
    }
}
