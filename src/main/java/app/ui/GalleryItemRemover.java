/*
 * Removes a tapped item from the gallery's filtered list and clears its selection. The list is
 * read from the view model's `filteredSections`, copied, edited and written back. The adapter's `selectedViews` map is then updated so the removed item's view is
 * deselected and its entry dropped.
 */
package app.ui;

import android.view.View;

import app.gallery2.GalleryAdapter2;
import app.gallery2.ListItem;
import app.gallery2.OnItemClickListener;
import app.viewmodel.GalleryViewModel;

import com.pritabex.camy.GalleryActivity;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

// Removes a selected item from the list shown in GalleryActivity
public final class GalleryItemRemover implements OnItemClickListener {
    public final GalleryActivity activity;

    public GalleryItemRemover(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Only a view that is already selected triggers a removal; taps on unselected views are
        // ignored.
        if (view.isSelected()) {
            // The listener is detached first, so it stays detached even when the list turns out to
            // be null and the method returns early.
            view.setOnClickListener(null);
            GalleryActivity galleryActivity = activity;
            int requestCode = GalleryActivity.NO_REQUEST_CODE;
            List<ListItem> current = galleryActivity.getViewModel().filteredSections.getValue();
            List<ListItem> items = current == null ? null : CollectionsKt.toMutableList(current);
            if (items == null) return;
            // An out-of-range `position` throws `IndexOutOfBoundsException`. `remove(Object)` then
            // deletes the first equal element, which is not always the one at `position` if equal
            // items are repeated.
            ListItem itemToRemove = items.get(position);
            items.remove(itemToRemove);
            GalleryViewModel viewModel = galleryActivity.getViewModel();
            Objects.requireNonNull(viewModel);
            viewModel.filteredSections.setValue(items);
            GalleryAdapter2 adapter = galleryActivity.galleryListAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("galleryListAdapter");
                throw null;
            }
            // Looks up by item, not by position, so the right view is found even after the list
            // has shifted.
            View selectedView = adapter.selectedViews.get(itemToRemove);
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            GalleryAdapter2 adapter2 = galleryActivity.galleryListAdapter;
            if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("galleryListAdapter");
                throw null;
            }
            adapter2.selectedViews.remove(itemToRemove);
        }
    }
}
