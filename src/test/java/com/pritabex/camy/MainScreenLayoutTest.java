package com.pritabex.camy;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewStub;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.network.NetworkSwitchActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen layout builds (its panel is the sliding-up panel library, taken with the old
 * support library as classes only), and the tutorial's "don't show again" row carries its
 * selection to the check image that the dismiss listener reads.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenLayoutTest {

    @Test
    public void mainLayoutInflatesAndTutorialCheckFollowsItsRow() {
        NetworkSwitchActivity activity = Robolectric.buildActivity(NetworkSwitchActivity.class).setup().get();
        View root = activity.getLayoutInflater().inflate(R.layout.activity_main, null, false);

        assertTrue(root.findViewById(R.id.mainLayout) instanceof SlidingUpPanelLayout);
        View tutorial = ((ViewStub) root.findViewById(R.id.vsMainTutorialLayout)).inflate();
        tutorial.findViewById(R.id.cl_do_not_show_again).setSelected(true);
        assertTrue(tutorial.findViewById(R.id.iv_do_not_show_again_checkbox).isSelected());
    }
}
