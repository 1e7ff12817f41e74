package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J47 choose a platform, J51 custom RTMP URL, J52 start streaming on the camera. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamStartTest {

    private static String typeOpenedBy(LiveStreamSelectActivity select, int button) {
        select.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(select).getNextStartedActivity();
        assertEquals(LiveStreamSettingsActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("streaming_type");
    }

    @Test
    public void drawerStreamingOffersYoutubeFacebookAndRtmpAndSaysTwitchIsNotSupportedYet() {
        FromStart.firstRunPassed();
        MainActivity main = FromStart.main().get();
        main.findViewById(R.id.tv_drawer_menu_streaming).performClick();
        LiveStreamSelectActivity select = FromStart.next(main, LiveStreamSelectActivity.class).get();

        assertEquals("youtube", typeOpenedBy(select, R.id.tv_live_stream_youtube));
        assertEquals("facebook", typeOpenedBy(select, R.id.tv_live_stream_facebook));
        assertEquals("rtmp", typeOpenedBy(select, R.id.tv_live_stream_rtmp));
        select.findViewById(R.id.tv_live_stream_twitch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(select.getSupportFragmentManager().findFragmentByTag("app_notice"));
        assertNull(shadowOf(select).getNextStartedActivity());
    }
}
