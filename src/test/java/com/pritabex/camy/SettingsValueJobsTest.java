package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import app.util.PreferenceHelper;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each settings row changes the camera (or, for the histogram, the app) and the row shows it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsValueJobsTest {
    private CameraStub camera;

    @Before
    public void start() throws Exception {
        camera = CameraOnThisMachine.start();
    }

    @After
    public void stop() {
        CameraOnThisMachine.stop(camera);
    }

    private Object wifi() {
        return IntoSettings.section(camera, "wifi").get("information");
    }

    @Test
    public void j31WifiNameAndPasswordGoToTheCameraAndResetClearsThem() throws Exception {
        SettingActivity s = IntoSettings.open();
        IntoSettings.tap(s, 1);
        SettingWifiActivity w = FromStart.next(s, SettingWifiActivity.class).get();
        EditText ssid = w.findViewById(R.id.ssid_edit_text), pw = w.findViewById(R.id.password_edit);
        ssid.setText("CamyHome");
        ssid.getText().append(",");
        pw.setText("secret12");
        pw.getText().append("!");
        assertEquals("CamyHome", ssid.getText().toString());
        assertEquals("secret12", pw.getText().toString());
        IntoSettings.press(w, R.id.connect_button);
        IntoSettings.returnTo(s, w);
        CameraOnThisMachine.await(() -> "CamyHome,secret12".equals(wifi()));
        IntoSettings.awaitDialog(s, "app_wifi_change");
        assertNotEquals("app_wifi_change", GalleryRun.dialog(s, "app_wifi_change"));

        IntoSettings.tap(s, 1);
        SettingWifiActivity again = FromStart.next(s, SettingWifiActivity.class).get();
        assertEquals("CamyHome", ((EditText) again.findViewById(R.id.ssid_edit_text)).getText().toString());
        again.findViewById(R.id.reset_button).performClick();
        IntoSettings.confirm(again, "app_wifi_reset");
        IntoSettings.returnTo(s, again);
        IntoSettings.awaitDialog(s, "app_wifi_reset_done");
        assertEquals("", wifi());
    }

    @Test
    public void j32TogglesFlipTheCamerasValues() throws Exception {
        SettingActivity s = IntoSettings.open();
        IntoSettings.tap(s, 4);
        CameraOnThisMachine.await(() -> Boolean.TRUE.equals(IntoSettings.section(camera, "shoot").get("quick_shot")));
        IntoSettings.tap(s, 5);
        CameraOnThisMachine.await(() -> Boolean.TRUE.equals(IntoSettings.section(camera, "shoot").get("upside_down")));
        IntoSettings.tap(s, 15);
        CameraOnThisMachine.await(() -> Boolean.FALSE.equals(IntoSettings.section(camera, "etc").get("led")));
        CameraOnThisMachine.await(() -> s.settingAdapter.items.get(4).switchOn && s.settingAdapter.items.get(5).switchOn
                && !s.settingAdapter.items.get(15).switchOn);
    }

    /** Opens the picker of the row, taps its choice, goes back and hands the result to the list. */
    private void pick(SettingActivity s, int row, Class<? extends Activity> screen, int choice) throws Exception {
        IntoSettings.tap(s, row);
        Activity picker = FromStart.next(s, screen).get();
        if (choice >= 0) IntoSettings.tap(picker, choice);
        IntoSettings.press(picker, R.id.back_button);
        IntoSettings.returnTo(s, picker);
    }

    private void await(String section, String key, Object value) throws Exception {
        CameraOnThisMachine.await(() -> value.equals(IntoSettings.section(camera, section).get(key)));
    }

    @Test
    public void j33EachPickerSendsItsValueToTheCamera() throws Exception {
        IntoSettings.atTheCamera(camera, "system", "{\"type\":\"set\",\"etc\":{\"time\":1700000030}}");
        SettingActivity s = IntoSettings.open();
        pick(s, 7, SettingMicOptionsActivity.class, 1);
        await("shoot", "int_mic_opt", "ext");
        pick(s, 8, SettingMicVolumeActivity.class, 4);
        await("shoot", "ext_mic_vol", "100%");
        pick(s, 9, SettingEncoderActivity.class, 1);
        await("shoot", "output", "pal");
        pick(s, 12, SettingPowerOffActivity.class, 4);
        await("etc", "auto_poweroff", "30min");
        pick(s, 13, SettingLcdOffActivity.class, 1);
        await("etc", "lcd_sleep", "15sec");
        pick(s, 14, SettingTimeSetActivity.class, -1);
        await("etc", "time", 1699999980L); // the clock set to the minute shown
        pick(s, 17, SettingLanguageActivity.class, 7);
        await("info", "language", "jpn");
        CameraOnThisMachine.await(() -> s.getString(R.string.lang_jpn).equals(s.settingAdapter.items.get(17).subText)
                && s.getString(R.string.pal).equals(s.settingAdapter.items.get(9).subText));
        // The row reads as the picker's row did.
        assertEquals(s.getResources().getStringArray(R.array.array_name_language)[7], s.settingAdapter.items.get(17).subText);
    }

    @Test
    public void j33ASmallDragOfADateOrTimeWheelMovesTheClockByAsMuch() throws Exception {
        IntoSettings.atTheCamera(camera, "system", "{\"type\":\"set\",\"etc\":{\"time\":1700000030}}");
        SettingActivity s = IntoSettings.open();
        IntoSettings.tap(s, 14);
        Activity time = FromStart.next(s, SettingTimeSetActivity.class).get();
        FromStart.drag(time.findViewById(R.id.rv_day), 2);
        FromStart.drag(time.findViewById(R.id.rv_min), -1);
        IntoSettings.press(time, R.id.back_button);
        IntoSettings.returnTo(s, time);
        await("etc", "time", 1699999980L + 2 * 86400 - 60); // two days on, a minute back
    }

    @Test
    public void j34TheHistogramSwitchIsKeptInTheApp() throws Exception {
        SettingActivity s = IntoSettings.open();
        assertFalse(s.settingAdapter.items.get(6).switchOn);
        IntoSettings.tap(s, 6);
        assertTrue(s.settingAdapter.items.get(6).switchOn);
        assertTrue(PreferenceHelper.getBoolean(s, "histogram_flag", false));
    }
}
