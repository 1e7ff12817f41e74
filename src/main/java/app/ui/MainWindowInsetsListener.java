/*
 * Lays out the main screen around the system window insets, once. The top bar and the content root
 * are pushed down by the top inset. The header goes below the title height plus that inset. The
 * sliding panel and its content get the screen height minus the header height plus the stable top
 * inset. The listener then removes itself from the root view, so later inset passes leave these
 * values alone.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pritabex.camy.MainActivity;
import com.pritabex.camy.R;

import kotlin.jvm.internal.Intrinsics;

public final class MainWindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final MainActivity activity;

    public MainWindowInsetsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        MainActivity mainActivity = activity;
        int noArg = MainActivity.NO_ARG;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");

        int topInset = windowInsets.getSystemWindowInsetTop();

        ViewGroup.LayoutParams topBarParams = mainActivity.binding.drawerMenuLayout.getLayoutParams();
        // A margin is changed only when the view's layout params are MarginLayoutParams; otherwise
        // that view is left as it is.
        ViewGroup.MarginLayoutParams topBarMargins = topBarParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams)topBarParams : null;
        if (topBarMargins != null) {
            topBarMargins.topMargin = topInset;
        }

        ViewGroup.LayoutParams contentParams = mainActivity.getMainLayout().titleLayout.root.getLayoutParams();
        ViewGroup.MarginLayoutParams contentMargins = contentParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams)contentParams : null;
        if (contentMargins != null) {
            contentMargins.topMargin = topInset;
        }

        Resources resources = mainActivity.getResources();
        // With no resources the title height counts as 0, so the header sits just under the inset.
        int titleHeight = resources == null ? 0 : resources.getDimensionPixelSize(R.dimen.cmy_common_title_height);

        ViewGroup.LayoutParams headerParams = mainActivity.getMainLayout().mainPanelProgressLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams headerMargins = headerParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams)headerParams : null;
        if (headerMargins != null) {
            // Example: a 100 px title height and a 60 px inset give the header a top margin of 160
            // px.
            headerMargins.topMargin = titleHeight + topInset;
        }

        Display display;
        WindowManager windowManager = mainActivity.getWindowManager();
        if (windowManager == null) {
            display = null;
        } else {
            display = windowManager.getDefaultDisplay();
        }

        // With no window manager or no display, the panel heights are left unchanged.
        if (display != null) {
            Point screenSize = new Point();
            display.getSize(screenSize);

            int screenHeight = screenSize.y;
            Resources headerResources = mainActivity.getResources();
            // Example: a 2000 px screen, a 300 px header height and a 60 px stable top inset give
            // 2000 - 300 + 60 = 1760 px.
            int panelHeight = screenHeight - (headerResources == null ? 0 : headerResources.getDimensionPixelSize(R.dimen.cmy_main_header_height)) + windowInsets.getStableInsetTop();
            // The sliding panel and the content layout get the same height, so they match.
            mainActivity.getMainLayout().slidingPanel.setPanelHeight(panelHeight);
            ViewGroup.LayoutParams layoutParams = mainActivity.getMainLayout().contentLayout.getLayoutParams();
            ConstraintLayout.LayoutParams constraintParams = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams)layoutParams : null;
            if (constraintParams != null) {
                constraintParams.height = panelHeight;
            }
        }

        // Insets are applied only once
        mainActivity.binding.root.setOnApplyWindowInsetsListener(null);
        // The insets are returned without being consumed, so the child views still receive them.
        return windowInsets;
    }
}
