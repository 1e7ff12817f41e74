package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.util.PreferenceHelper;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Head tracker notice, firmware and licences, SD card format and factory reset. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSystemJobsTest {
    private CameraStub camera;

    @Before
    public void start() throws Exception {
        camera = CameraOnThisMachine.start();
    }

    @After
    public void stop() {
        CameraOnThisMachine.stop(camera);
    }

    @Test
    public void j36TheHeadTrackerRowSaysItIsNotSupportedYet() throws Exception {
        SettingActivity s = IntoSettings.open();
        IntoSettings.tap(s, 2);
        IntoSettings.awaitDialog(s, "app_notice");
        assertNull(shadowOf(s).getNextStartedActivity());
    }

    @Test
    public void j37FirmwareInformationAndLicencesAreShown() throws Exception {
        SettingActivity s = IntoSettings.open();
        IntoSettings.tap(s, 18);
        SettingFirmwareInfoActivity fw = FromStart.next(s, SettingFirmwareInfoActivity.class).get();
        RecyclerView list = fw.findViewById(R.id.recyclerview);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(((TextView) list.getChildAt(0).findViewById(R.id.tvVersion)).getText()).contains("1.0.0"));
        IntoSettings.tap(s, 19);
        SettingLicenseActivity licences = FromStart.next(s, SettingLicenseActivity.class).get();
        RecyclerView rows = licences.findViewById(R.id.recyclerview);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(licences.getResources().getStringArray(R.array.open_source_libraries).length, rows.getAdapter().getItemCount());
        assertEquals("Kotlin Standard Library 2.2.21", ((TextView) rows.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Apache License 2.0", ((TextView) rows.getChildAt(0).findViewById(R.id.tvVersion)).getText().toString());
        licences.findViewById(R.id.back_button).performClick();
        assertTrue(licences.isFinishing());
    }

    private String media() throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + camera.port() + "/DCIM/100MEDIA").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        } catch (java.io.FileNotFoundException gone) {
            return "[]";
        }
    }

    /** The confirmation's text is more than its title again. */
    private static void assertSaysWhatItErases(SettingActivity s, String tag) throws Exception {
        IntoSettings.awaitDialog(s, tag);
        app.dialog.CustomDialogObj data = ((app.dialog.OptionDialogFragment) s.getSupportFragmentManager().findFragmentByTag(tag)).dialogData;
        assertNotEquals(data.title, data.body);
    }

    @Test
    public void j38FormattingEmptiesTheCamerasCard() throws Exception {
        camera.setDevice("mode", "photo");
        IntoSettings.atTheCamera(camera, "command", "{\"type\":\"set\",\"item\":\"shot\"}");
        assertFalse("[]".equals(media()));
        SettingActivity s = IntoSettings.open();
        CameraOnThisMachine.await(() -> s.sdState != null);
        IntoSettings.tap(s, 20);
        assertSaysWhatItErases(s, "app_sdcard_format");
        IntoSettings.confirm(s, "app_sdcard_format");
        IntoSettings.awaitDialog(s, "app_sdcard_format_done");
        assertNotEquals("app_sdcard_format_done", GalleryRun.dialog(s, "app_sdcard_format_done"));
        assertEquals("[]", media());
    }

    @Test
    public void j38AnEjectedCardIsOnlyReported() throws Exception {
        camera.setDevice("sd_state", "ejected");
        SettingActivity s = IntoSettings.open();
        CameraOnThisMachine.await(() -> s.sdState == com.pritabex.camy.api.StorageState.Ejected);
        IntoSettings.tap(s, 20);
        IntoSettings.awaitDialog(s, "app_notice");
        assertNull(s.getSupportFragmentManager().findFragmentByTag("app_sdcard_format"));
    }

    @Test
    public void j39FactoryResetClearsTheAppAndTheCamera() throws Exception {
        PreferenceHelper.putString(FromStart.context(), "youtube_access_token", "token");
        PreferenceHelper.putString(FromStart.context(), "rtmp_url", "rtmp://example/live");
        PreferenceHelper.putBoolean(FromStart.context(), "histogram_flag", true);
        SettingActivity s = IntoSettings.open();
        IntoSettings.tap(s, 4);
        CameraOnThisMachine.await(() -> Boolean.TRUE.equals(IntoSettings.section(camera, "shoot").get("quick_shot")));
        camera.takesTime("mode", 300); // a camera takes a while to change modes; the reset waits for both
        IntoSettings.tap(s, 21);
        assertSaysWhatItErases(s, "app_system_reset");
        IntoSettings.confirm(s, "app_system_reset");
        IntoSettings.awaitDialog(s, "app_system_reset_done");
        // The preview under the settings may send its own items (preset) meanwhile: the reset's are read.
        List<String> commands = camera.commands();
        commands.removeIf(item -> !item.equals("mode") && !item.equals("factory_set"));
        int reset = commands.lastIndexOf("factory_set");
        assertEquals(List.of("mode", "mode", "factory_set"), commands.subList(reset - 2, reset + 1));
        assertNotEquals("app_system_reset_done", GalleryRun.dialog(s, "app_system_reset_done"));
        assertEquals(Boolean.FALSE, IntoSettings.section(camera, "shoot").get("quick_shot"));
        assertNull(PreferenceHelper.getSharedPreference(s, "youtube_access_token", null));
        assertNull(PreferenceHelper.getSharedPreference(s, "rtmp_url", null));
        assertFalse(PreferenceHelper.getBoolean(s, "histogram_flag", true));
        assertEquals("CAMY", PreferenceHelper.getSharedPreference(s, "device_name", null));
    }
}
