package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.OptionDialogFragment;
import app.util.PreferenceHelper;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Choose a platform, custom RTMP URL, start streaming on the camera. */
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

    private static LiveStreamSettingsActivity rtmpSettings(MainActivity main) {
        main.findViewById(R.id.tv_drawer_menu_streaming).performClick();
        LiveStreamSelectActivity select = FromStart.next(main, LiveStreamSelectActivity.class).get();
        select.findViewById(R.id.tv_live_stream_rtmp).performClick();
        return FromStart.next(select, LiveStreamSettingsActivity.class).get();
    }

    static void type(FragmentActivity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /** Taps the button of the dialog shown under the tag that reads the given text. */
    static void press(FragmentActivity activity, String tag, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ((OptionDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog();
        for (int id : new int[] {R.id.tv_dialog_left_button, R.id.tv_dialog_right_button}) {
            TextView button = dialog.findViewById(id);
            if (text.contentEquals(button.getText())) {
                button.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no button " + text + " in " + tag);
    }

    /** Taps the list row that reads the given text in the picker dialog shown under the tag. */
    private static void pick(FragmentActivity activity, String tag, String row) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = picker(activity, tag).binding.bodyListLayout.recyclerView;
        GalleryRun.rows(list, v -> v.getParent() == list
                && row.contentEquals(((TextView) v.findViewById(R.id.tv_title)).getText())).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static OptionDialogFragment picker(FragmentActivity activity, String tag) {
        return (OptionDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The networks that the phone's Wi-Fi scan finds, in this order. */
    private static void scanFinds(String... ssids) {
        List<ScanResult> results = new ArrayList<>();
        for (String ssid : ssids) {
            ScanResult result = new ScanResult();
            result.SSID = ssid;
            results.add(result);
        }
        shadowOf((WifiManager) FromStart.context().getSystemService(Context.WIFI_SERVICE)).setScanResults(results);
    }

    @Test
    public void customRtmpUrlMustStartWithRtmpAndTheClearButtonEmptiesIt() {
        FromStart.firstRunPassed();
        LiveStreamSettingsActivity settings = rtmpSettings(FromStart.main().get());
        type(settings, R.id.et_rtmp_url, "http://127.0.0.1/live");
        type(settings, R.id.et_ssid, "home");
        type(settings, R.id.et_pw, "secret99");
        settings.findViewById(R.id.tv_settings_done).performClick();
        assertEquals(settings.getString(R.string.common_need_rtmp_url), ShadowToast.getTextOfLatestToast());
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("setting"));

        settings.findViewById(R.id.iv_rtmp_url_delete).performClick();
        assertEquals("", ((EditText) settings.findViewById(R.id.et_rtmp_url)).getText().toString());
    }

    @Test
    public void onTheCameraWifiTheCameraTakesTheCheckedStreamSettingFromThePickers() throws Exception {
        CameraStub camera = CameraOnThisMachine.start();
        try {
            FromStart.firstRunPassed();
            FromStart.phoneAddress("192.168.42.5");
            scanFinds("Studio-North", "Garage AP", "home");
            MainActivity main = FromStart.main().get();
            LiveStreamSettingsActivity settings = rtmpSettings(main);

            type(settings, R.id.et_rtmp_url, "rtmp://127.0.0.1:1935/live/cam");
            settings.findViewById(R.id.iv_ssid_search).performClick();
            // The list shows the three networks found; Scan finds them again in another order, and the
            // spinner gives the button back when done.
            shadowOf(Looper.getMainLooper()).idle();
            OptionDialogFragment networks = picker(settings, "app_ap_list");
            RecyclerView list = networks.binding.bodyListLayout.recyclerView;
            CameraOnThisMachine.await(() -> GalleryRun.rows(list, v -> v.getParent() == list).size() == 3);
            scanFinds("home", "Studio-North", "Garage AP");
            networks.binding.clTitleText.ivTitleButton.performClick();
            CameraOnThisMachine.await(() -> "home".equals(((app.dialog.CustomDialogListItem) networks.adapter.getCurrentList().get(0)).title));
            assertEquals(android.view.View.VISIBLE, networks.binding.clTitleText.ivTitleButton.getVisibility());
            assertEquals(android.view.View.GONE, networks.binding.clTitleText.spinner.getVisibility());
            pick(settings, "app_ap_list", "home");
            settings.findViewById(R.id.btn_resolution).performClick();
            pick(settings, "app_resolution_list", "720p");
            type(settings, R.id.et_pw, "short");
            settings.findViewById(R.id.tv_settings_done).performClick();
            assertEquals(settings.getString(R.string.common_popup_wifi_need_more_character), ShadowToast.getTextOfLatestToast());
            type(settings, R.id.et_pw, "secret99");
            settings.findViewById(R.id.tv_settings_done).performClick();
            press(settings, "setting", settings.getString(R.string.setting_done));

            CameraOnThisMachine.await(settings::isFinishing);
            Map<?, ?> sent = (Map<?, ?>) camera.get("system").get("live_streaming");
            assertEquals(true, sent.get("live_streaming"));
            assertEquals("home", sent.get("ssid"));
            assertEquals("secret99", sent.get("pw"));
            assertEquals("rtmp://127.0.0.1:1935/live/cam", sent.get("url"));
            assertEquals("720p", sent.get("resolution"));
            assertEquals("rtmp", sent.get("platform"));
            assertEquals("home", PreferenceHelper.getSharedPreference(settings, "streaming_ssid", ""));

            // A second visit comes back with every field filled, and Done can be tapped at once.
            LiveStreamSettingsActivity again = rtmpSettings(main);
            assertEquals("rtmp://127.0.0.1:1935/live/cam", ((EditText) again.findViewById(R.id.et_rtmp_url)).getText().toString());
            assertTrue(again.findViewById(R.id.tv_settings_done).isEnabled());
        } finally {
            CameraOnThisMachine.stop(camera);
        }
    }
}
