package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings list shows the camera's current values; a camera that doesn't answer gives the error dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingsListJobsTest {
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
    public void theListShowsTheCamerasCurrentValues() throws Exception {
        SettingActivity s = IntoSettings.open();
        CameraOnThisMachine.await(() -> s.binding.recyclerview.getVisibility() == View.VISIBLE);
        assertEquals("50%", s.settingAdapter.items.get(8).subText);
        assertEquals(s.getString(R.string.minutes_5), s.settingAdapter.items.get(12).subText);
        assertEquals(s.getString(R.string.lang_eng), s.settingAdapter.items.get(17).subText);
        assertTrue(s.settingAdapter.items.get(15).switchOn);
    }

    @Test
    public void aCameraThatDoesNotAnswerGivesTheConnectionError() throws Exception {
        PreviewActivity preview = IntoSettings.preview();
        camera.stop();
        camera = CameraStub.start(0, java.nio.file.Files.createTempDirectory("sd")); // for @After only
        SettingActivity s = IntoSettings.openFrom(preview);
        IntoSettings.awaitDialog(s, "app_connection_error");
        assertEquals(s.getString(R.string.common_error_message_connection), GalleryRun.dialog(s, "app_connection_error"));
        assertEquals(View.GONE, s.binding.recyclerview.getVisibility());
    }
}
