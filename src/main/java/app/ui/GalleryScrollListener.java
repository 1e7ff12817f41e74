/*
 * Listens to the gallery's RecyclerView. When a callback arrives whose first argument is zero, it
 * hands position 0 to the gallery list's k0 call through the activity's binding. Any other value
 * does nothing.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.GalleryActivity;

import databinding.GalleryBinding;
import kotlin.jvm.internal.Intrinsics;
public final class GalleryScrollListener extends RecyclerView.AdapterDataObserver {

    /**
     * The binding is read from this activity on every callback, so it has to be set before events
     * arrive.
     */
    public final GalleryActivity activity;

    public GalleryScrollListener(GalleryActivity galleryActivity) {
        activity = galleryActivity;
    }

    @Override
    public void onItemRangeInserted(int dx, int dy) {
        if (dx == 0) {
            // Jump back to the top of the list when the change starts at the first position.
            GalleryActivity galleryActivity = activity;
            GalleryBinding binding = galleryActivity.binding;
            // A null binding goes to the Checks call with the property name, and the throw after
            // it ends the method.
            if (binding != null) {
                binding.rvGallery.scrollToPosition(0);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
