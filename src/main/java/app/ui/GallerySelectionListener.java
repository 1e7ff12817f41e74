/*
 * Keeps the gallery view model's selection in step with the adapter. On each item change it turns
 * the adapter's selected keys into a list and pushes the whole list to selectedItems. The position
 * and flag it receives are not used.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.GalleryActivity;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import app.gallery2.GalleryAdapter2;
import app.gallery2.OnItemSelectedListener;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.GalleryViewModel;

public final class GallerySelectionListener implements OnItemSelectedListener<GalleryAdapter2> {

    public final GalleryActivity activity;

    public GallerySelectionListener(GalleryActivity galleryActivity) {
        activity = galleryActivity;
    }

    @Override
    public void onItemChanged(GalleryAdapter2 adapter, int position, boolean selected) {
        GalleryAdapter2 gallerySortAdapter = (GalleryAdapter2) adapter;
        Intrinsics.checkNotNullParameter(gallerySortAdapter, "adapter");
        Set keys = gallerySortAdapter.selectedItems.keySet();
        Intrinsics.checkNotNullExpressionValue(keys, "adapter.selectedItems.keys");
        // An empty selection gives an empty list, which is still sent to update.
        List keySet = CollectionsKt.toList(keys);
        GalleryActivity activity = this.activity;
        int defaultEntry = GalleryActivity.DEFAULT_ENTRY;
        GalleryViewModel viewModel = activity.getViewModel();
        viewModel.selectedItems.setValue(keySet);
    }
}
