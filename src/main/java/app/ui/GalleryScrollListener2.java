/*
 * Keeps a gallery list's scroll-to-top button in step with scrolling, and tells the activity when
 * scrolling stops. onScrolled shows the button while the value Y0 returns is above zero and hides
 * it otherwise. onScrollStateChanged calls checkVisibleItems once the list comes to rest.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritabex.camy.GalleryActivity;

import databinding.GalleryBinding;
import kotlin.jvm.internal.Intrinsics;

public final class GalleryScrollListener2 extends RecyclerView.OnScrollListener {

  public final GalleryActivity activity;

  public GalleryScrollListener2(GalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    // State 0 is RecyclerView.SCROLL_STATE_IDLE, so visible items are checked once per settled
    // scroll instead of on every frame.
    if (newState == 0) {
      GalleryActivity activity = this.activity;
      int i = GalleryActivity.DEFAULT_ENTRY;
      activity.checkVisibleItems();
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    LinearLayoutManager manager;
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    // Any other layout manager leaves the button untouched.
    if (layoutManager instanceof LinearLayoutManager) {
      manager = (LinearLayoutManager) layoutManager;
    } else {
      manager = null;
    }
    if (manager != null) {
      GalleryActivity activity = this.activity;
      int firstVisible = manager.findFirstVisibleItemPosition();
      GalleryBinding binding = activity.binding;
      if (binding != null) {
        // 0 and 8 are View.VISIBLE and View.GONE: a value of 3 shows the button, and 0 hides it.
        binding.ivGoTop.setVisibility(firstVisible > 0 ? 0 : 8);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
    }
  }
}
