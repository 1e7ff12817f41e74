/*
 * Adapter observer that keeps the gallery view model's selected album in step with the album
 * adapter. The b override selects the album at the start index when that index lies inside the
 * current list. The f override clears the selection, whatever its arguments are.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery2.AlbumAdapter;
import app.gallery2.GalleryItem2;

import com.pritabex.camy.GalleryActivity;

public final class GalleryAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final AlbumAdapter adapter;
    public final GalleryActivity activity;

    public GalleryAdapterObserver(AlbumAdapter adapter, GalleryActivity activity) {
        super();
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        Integer index = positionStart;
        int value = index.intValue();
        // With a list of size 4, start index 3 selects the fourth album, while 4 or -1 changes
        // nothing.
        boolean inRange = value >= 0 && value < this.adapter.getCurrentList().size();
        if (!inRange) {
            index = null;
        }
        if (index != null) {
            GalleryItem2 item = (GalleryItem2) this.adapter.getCurrentList().get(index.intValue());
            int defaultEntry = GalleryActivity.DEFAULT_ENTRY;
            this.activity.getViewModel().setSelectedAlbum(item);
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        int defaultEntry = GalleryActivity.DEFAULT_ENTRY;
        // Both arguments are ignored; every call clears the selected album.
        this.activity.getViewModel().setSelectedAlbum((GalleryItem2) null);
    }
}
