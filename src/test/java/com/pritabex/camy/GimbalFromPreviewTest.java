package com.pritabex.camy;

import android.view.MotionEvent;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import com.pritabex.camy.widget.JoystickView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Gimbal steering and gimbal settings, from the app's start on the camera's Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class GimbalFromPreviewTest {
    private CameraStub camera;
    private PreviewActivity preview;

    @Before
    public void start() throws Exception {
        camera = CameraOnThisMachine.start();
        preview = FromStart.previewOnTheCamera();
    }

    @After
    public void stop() {
        preview.getViewModel().cancelAllPolling();
        CameraOnThisMachine.stop(camera);
    }

    @Test
    public void joystickMovesTheGimbalAndRecenterAndSelfieTurnIt() throws Exception {
        JoystickView joystick = preview.getControllerLayout().binding.joystickView;
        joystick.layout(0, 0, 200, 200);
        joystick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 190, 100, 0));
        CameraOnThisMachine.await(() -> "right".equals(camera.lastValue("move")));
        joystick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 190, 100, 0));
        CameraOnThisMachine.await(() -> "stop".equals(camera.lastValue("move")));

        preview.binding.ivBottomMenuSelfie.performClick();
        CameraOnThisMachine.await(() -> Boolean.TRUE.equals(camera.get("device").get("is_selfie")));
        CameraOnThisMachine.await(() -> preview.getStatusLayout().getStatus().isSelfie);
        preview.binding.ivBottomMenuSelfie.performClick();
        CameraOnThisMachine.await(() -> "front".equals(camera.lastValue("gimbal_dir")));
        preview.binding.ivBottomMenuFocus.performClick();
        CameraOnThisMachine.await(() -> "recenter".equals(camera.lastValue("gimbal_dir")));
    }

    @Test
    public void gimbalSettingsChangeOnTheCameraAndResetPutsThemBack() throws Exception {
        preview.binding.ivTopMenuGimbalSettings.performClick();
        CameraOnThisMachine.await(() -> preview.getSettingsLayout().currentPage == 2 && preview.getSettingsLayout().gimbal != null);
        java.util.Map<String, Object> before = camera.get("gimbal");
        android.view.View page = preview.getSettingsLayout().pages.get(1);
        int[] ids = {R.id.tv_settings_gimbal_basic, R.id.tv_settings_gimbal_trigger, R.id.tv_settings_gimbal_speed,
                R.id.tv_settings_gimbal_sensitivity, R.id.iv_settings_gimbal_welcome};
        String[] keys = {"basic", "trigger", "speed", "sensitivity", "welcome"};
        for (int i = 0; i < ids.length; i++) {
            String key = keys[i];
            page.findViewById(ids[i]).performClick();
            CameraOnThisMachine.await(() -> !before.get(key).equals(camera.get("gimbal").get(key)) && !preview.getSettingsLayout().blockLayoutUpdate);
        }
        page.findViewById(R.id.iv_settings_gimbal_reset).performClick();
        preview.getOverlayLayout().binding.rightButton.performClick();
        CameraOnThisMachine.await(() -> before.equals(camera.get("gimbal")) && !preview.getSettingsLayout().blockLayoutUpdate);
        // The gimbal page follows the camera again (welcome motion back on).
        CameraOnThisMachine.await(() -> page.findViewById(R.id.iv_settings_gimbal_welcome).isSelected());
    }

    /** At 320dp: each gimbal value shows whole, its words unbroken, in the lines its cell has. */
    @Test
    @Config(qualifiers = "w320dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gimbalValuesShowWholeOnANarrowScreen() throws Exception {
        preview.binding.ivTopMenuGimbalSettings.performClick();
        android.view.View page = preview.getSettingsLayout().pages.get(1);
        android.widget.TextView sensitivity = page.findViewById(R.id.tv_settings_gimbal_sensitivity);
        CameraOnThisMachine.await(() -> preview.getSettingsLayout().gimbal != null && sensitivity.getLayout() != null
                && sensitivity.getText().toString().equals(preview.getString(R.string.preview_gimbal_sensitivity_mid)));
        for (int id : new int[] {R.id.tv_settings_gimbal_basic, R.id.tv_settings_gimbal_trigger, R.id.tv_settings_gimbal_speed, R.id.tv_settings_gimbal_sensitivity}) {
            android.widget.TextView value = page.findViewById(id);
            android.text.Layout lines = value.getLayout();
            String text = value.getText().toString();
            org.junit.Assert.assertTrue(text, lines.getLineCount() <= value.getMaxLines());
            for (int line = 1; line < lines.getLineCount(); line++) {
                org.junit.Assert.assertEquals(text, ' ', text.charAt(lines.getLineStart(line) - 1));
            }
        }
    }
}
