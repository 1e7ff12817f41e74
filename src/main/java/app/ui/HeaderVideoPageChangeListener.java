/*
 * Page-change callback for the main screen's header video pager. The value it receives picks a
 * branch: 1 calls saveAndPause(false) on the header video adapter, 0 and 2 highlight the indicator
 * for the pager's current item, and 0 also tells the adapter which page is current. Any other
 * value is ignored. The activity's headerVideoAdapter must be set before any of these branches
 * run.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import app.gallery2.MainHeaderVideoAdapter;
import app.gallery2.MainHeaderVideoItem;

import com.pritabex.camy.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderVideoPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MainActivity activity;

    public HeaderVideoPageChangeListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        MainActivity activity = this.activity;
        int requestCode = MainActivity.NO_ARG;
        // The page comes from the pager itself, not from the argument, which only chooses the
        // branch.
        int currentPosition = activity.getMainLayout().headerPager.getCurrentItem();
        if (position != 0) {
            if (position == 1) {
                MainHeaderVideoAdapter mainHeaderVideoAdapter = this.activity.headerVideoAdapter;
                if (mainHeaderVideoAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("headerVideoAdapter");
                }
                // Returns right away, so the indicator is not updated for this value.
                mainHeaderVideoAdapter.saveAndPause(false);
                return;
            }
            // Values other than 0, 1 and 2 return without any effect.
            if (position != 2) {
                return;
            }
        }
        MainHeaderVideoAdapter mainHeaderVideoAdapter2 = this.activity.headerVideoAdapter;
        if (mainHeaderVideoAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headerVideoAdapter");
        }
        MainHeaderVideoItem item = mainHeaderVideoAdapter2.getItem(currentPosition);
        // getItem can return null, in which case the indicator is left unchanged.
        if (item != null) {
            this.activity.selectVideoIndicator(item.mediaIndex);
        }
        if (position == 0) {
            MainHeaderVideoAdapter mainHeaderVideoAdapter3 = this.activity.headerVideoAdapter;
            if (mainHeaderVideoAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("headerVideoAdapter");
            }
            // Only value 0 tells the adapter the current page; value 2 stops after the indicator
            // update.
            mainHeaderVideoAdapter3.setCurrentPage(currentPosition, false);
        }
    }
}
