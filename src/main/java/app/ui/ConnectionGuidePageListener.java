/*
 * Updates the connection guide's page indicators and "next" button in response to an integer
 * passed to `a`. For 0 or 2 it shows only the indicator of the pager's current page. For 0 the
 * next button is shown on the last page and hidden elsewhere; for 1 or 2 it is hidden off the last
 * page and left unchanged on it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.gallery2.ConnectionGuideAdapter;

import com.pritabex.camy.ConnectionGuideActivity;

import kotlin.jvm.internal.Intrinsics;

// Page change listener for ConnectionGuideActivity
public final class ConnectionGuidePageListener extends ViewPager2.OnPageChangeCallback {
    public final ConnectionGuideActivity activity;

    public ConnectionGuidePageListener(ConnectionGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        // The current page is read from the pager, not from `position`, which is treated only as a
        // code of 0, 1 or 2.
        int current = activity.binding.viewPager.getCurrentItem();
        if (position == 0 || position == 2) {
            // All indicators are hidden first, then the current one is shown, so exactly one stays
            // visible. This assumes `indicators` has an entry for every page index.
            for (ImageView iv : activity.indicators) iv.setVisibility(View.INVISIBLE);
            activity.indicators.get(current).setVisibility(View.VISIBLE);
        }
        if (position != 0) {
            if (position == 1 || position == 2) {
                ConnectionGuideAdapter adapter = activity.connectionGuideAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("connectionGuideAdapter");
                    throw null;
                }
                // On the last page the button is not touched here. For example, with 4 pages and
                // the current page at 3, it keeps whatever visibility it had.
                if (current != adapter.getItemCount() - 1) {
                    activity.binding.nextButton.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            }
            return;
        }
        ConnectionGuideActivity guideActivity = activity;
        TextView next = guideActivity.binding.nextButton;
        ConnectionGuideAdapter adapter2 = guideActivity.connectionGuideAdapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("connectionGuideAdapter");
            throw null;
        }
        // For example, with 4 pages the button is visible only when the current page is 3.
        next.setVisibility(current == adapter2.getItemCount() - 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
