package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import com.pritabex.camy.widget.PreviewSettingsLayout;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Photo timer and quick settings in the preview, from the app's start on the camera's Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class QuickSettingsFromPreviewTest {
    private CameraStub camera;
    private PreviewActivity preview;
    private PreviewSettingsLayout settings;

    @Before
    public void start() throws Exception {
        camera = CameraOnThisMachine.start();
        preview = FromStart.previewOnTheCamera();
        settings = preview.getSettingsLayout();
        preview.binding.ivTopMenuCommonSettings.performClick();
        CameraOnThisMachine.await(() -> settings.currentPage == 1 && settings.settings != null);
    }

    @After
    public void stop() {
        preview.getViewModel().cancelAllPolling();
        CameraOnThisMachine.stop(camera);
    }

    @Test
    public void photoTimerIsSetAndItsCountdownShows() throws Exception {
        camera.setDevice("mode", "photo");
        TextView five = settings.pages.get(0).findViewById(R.id.tv_settings_timer_5);
        five.performClick();
        CameraOnThisMachine.await(() -> number(camera.get("device").get("photo_timer")) == 5);
        CameraOnThisMachine.await(() -> five.isSelected() && shadowOf(preview.binding.subModeIcon.getDrawable()).getCreatedFromResId()
                == R.drawable.selector_preview_btn_timer_5);
        // The timer icon shows, and the selected timer button looks unlike a plain one.
        org.junit.Assert.assertTrue(preview.binding.subModeIcon.isShown());
        TextView three = settings.pages.get(0).findViewById(R.id.tv_settings_timer_3);
        org.junit.Assert.assertNotSame(three.getBackground().getCurrent().getConstantState(), five.getBackground().getCurrent().getConstantState());

        // The camera counts down after the shutter.
        camera.setDevice("photo_timer_countdown", 4);
        TextView countdown = preview.getControllerLayout().binding.tvPhotoTimerCountdown;
        CameraOnThisMachine.await(() -> preview.getControllerLayout().binding.cvPhotoTimerCountdown.getVisibility() == View.VISIBLE);
        assertEquals("4", countdown.getText().toString());
        camera.setDevice("photo_timer_countdown", 0);
        CameraOnThisMachine.await(() -> preview.getControllerLayout().binding.cvPhotoTimerCountdown.getVisibility() == View.GONE);
    }

    @Test
    public void brightnessGridAndBuzzerGoToTheCameraQuickSettings() throws Exception {
        SeekBar brightness = settings.pages.get(0).findViewById(R.id.sb_settings_brightness);
        brightness.setProgress(8);
        shadowOf(brightness).getOnSeekBarChangeListener().onStopTrackingTouch(brightness);
        CameraOnThisMachine.await(() -> number(quick().get("brightness")) == 8 && !settings.blockLayoutUpdate);
        settings.pages.get(0).findViewById(R.id.iv_settings_grid).performClick();
        CameraOnThisMachine.await(() -> Boolean.TRUE.equals(quick().get("grid")) && !settings.blockLayoutUpdate);
        settings.pages.get(0).findViewById(R.id.iv_settings_buzzer).performClick();
        CameraOnThisMachine.await(() -> Boolean.FALSE.equals(quick().get("buzzer")) && !settings.blockLayoutUpdate);

        // The preview draws its grid and the page shows the camera's settings, as polled.
        CameraOnThisMachine.await(() -> preview.getControllerLayout().binding.previewGridLines.getVisibility() == View.VISIBLE
                && settings.pages.get(0).findViewById(R.id.iv_settings_grid).isSelected()
                && !settings.pages.get(0).findViewById(R.id.iv_settings_buzzer).isSelected());
    }

    private static int number(Object value) {
        return ((Number) value).intValue();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> quick() {
        return (Map<String, Object>) camera.get("system").get("quick");
    }
}
