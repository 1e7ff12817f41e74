/*
 * Watches adapter changes on the gallery list and passes a position on to the list's
 * `RecyclerView`. The two overrides share the activity's `binding`; each throws if `binding` is
 * still unset.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import databinding.GalleryBinding;

import com.pritabex.camy.GalleryActivity;

import kotlin.jvm.internal.Intrinsics;

// Gallery scroll observer used by GalleryActivity
public final class GalleryScrollObserver extends RecyclerView.AdapterDataObserver {
    public final GalleryActivity activity;

    public GalleryScrollObserver(GalleryActivity activity) {
        super();
        this.activity = activity;
    }

    // scroll to the given position unless it is the first one
    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // Position 0 is skipped. For example, `positionStart` 5 calls `k0(5)` and `positionStart`
        // 0 does nothing.
        if (positionStart > 0) {
            GalleryBinding binding = activity.binding;
            if (binding != null) {
                binding.editBottomMenuLayout.rvSelectedItems.scrollToPosition(positionStart);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    // scroll to the position before the given one, at least to the first
    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        // Uses the position just before `positionStart`, clamped at 0. For example, 3 gives
        // `k0(2)`, while 0 and 1 both give `k0(0)`.
        int scrollTo = positionStart - 1;
        if (scrollTo < 0) scrollTo = 0;
        GalleryBinding binding = activity.binding;
        if (binding != null) {
            binding.editBottomMenuLayout.rvSelectedItems.scrollToPosition(scrollTo);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
