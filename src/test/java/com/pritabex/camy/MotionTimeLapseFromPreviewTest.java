package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import com.pritabex.camy.widget.PreviewMotionLayout;
import com.pritabex.camy.widget.PreviewSettingsLayout;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Motion time-lapse, from the app's start on the camera's Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class MotionTimeLapseFromPreviewTest {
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

    private Map<String, Object> motion() {
        return camera.get("motion_timelapse");
    }

    private static int number(Object value) {
        return ((Number) value).intValue();
    }

    /** The time picked holds while the camera is polled, until done sends it. */
    @Test
    public void theTimePickedHoldsUntilDone() throws Exception {
        PreviewSettingsLayout settings = preview.getSettingsLayout();
        preview.binding.ivTopMenuMotion.performClick();
        CameraOnThisMachine.await(() -> settings.currentPage == 4 && "motion".equals(camera.get("device").get("state")));
        settings.pages.get(3).findViewById(R.id.tv_settings_motion_time).performClick();
        PreviewSettingsLayout.onHourSelected(settings, 1);
        settings.onSettingSnap(5);
        settings.onOptionSnap(40);
        // The camera's own time changes meanwhile, and a poll brings it to the app.
        PreviewLiveViewTest.post(camera, "motion_timelapse", "{\"type\":\"set\",\"mtime\":600}");
        CameraOnThisMachine.await(() -> preview.getViewModel().motionLiveData.getValue() != null
                && preview.getViewModel().motionLiveData.getValue().time == 600);
        settings.pages.get(4).findViewById(R.id.iv_settings_motion_time_done).performClick();
        CameraOnThisMachine.await(() -> settings.currentPage == 4 && !settings.blockLayoutUpdate);
        assertEquals(3940, number(motion().get("mtime")));
    }

    /** A finger's tap on a wheel, this many rows under its middle. */
    private static void tap(View wheel, int rows) {
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f + rows * 40 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The wheels open on the time held (01:05:40); a drag and a tap on a row pick a shorter time, which is sent. */
    @Test
    public void theTimeIsPickedOnTheWheelsByFinger() throws Exception {
        PreviewLiveViewTest.post(camera, "motion_timelapse", "{\"type\":\"set\",\"mtime\":3940}");
        PreviewSettingsLayout settings = preview.getSettingsLayout();
        preview.binding.ivTopMenuMotion.performClick();
        CameraOnThisMachine.await(() -> settings.currentPage == 4 && settings.motion != null && settings.motion.time == 3940);
        settings.pages.get(3).findViewById(R.id.tv_settings_motion_time).performClick();
        CameraOnThisMachine.await(() -> settings.currentPage == 5); // the wheels' page
        // The seconds wheel dragged up by a little under two rows settles on 42; the minute row over 05 is 04.
        FromStart.drag(settings.pages.get(4).findViewById(R.id.rv_settings_sec), 1.8f);
        tap(settings.pages.get(4).findViewById(R.id.rv_settings_min), -1);
        settings.pages.get(4).findViewById(R.id.iv_settings_motion_time_done).performClick();
        CameraOnThisMachine.await(() -> settings.currentPage == 4 && !settings.blockLayoutUpdate);
        assertEquals(3600 + 4 * 60 + 42, number(motion().get("mtime")));
    }

    @Test
    public void motionTimeLapseIsProgrammedRecordedAndLeft() throws Exception {
        PreviewSettingsLayout settings = preview.getSettingsLayout();
        preview.binding.ivTopMenuMotion.performClick();
        CameraOnThisMachine.await(() -> settings.currentPage == 4 && "motion".equals(camera.get("device").get("state")));

        // Time: 0 h 2 min 30 s from the pickers.
        settings.pages.get(3).findViewById(R.id.tv_settings_motion_time).performClick();
        assertEquals(5, settings.currentPage);
        PreviewSettingsLayout.onHourSelected(settings, 0);
        settings.onSettingSnap(2);
        settings.onOptionSnap(30);
        settings.pages.get(4).findViewById(R.id.iv_settings_motion_time_done).performClick();
        CameraOnThisMachine.await(() -> number(motion().get("mtime")) == 150 && settings.currentPage == 4);

        settings.pages.get(3).findViewById(R.id.iv_settings_motion_start).performClick();
        PreviewMotionLayout panel = preview.getMotionLayout();
        CameraOnThisMachine.await(() -> panel.motionMode && panel.getVisibility() == View.VISIBLE);

        panel.binding.tvMotionRepeat.performClick();
        CameraOnThisMachine.await(() -> Boolean.TRUE.equals(motion().get("mrepeat")) && panel.binding.tvMotionRepeat.isSelected());
        panel.binding.tvMotionRepeat.performClick();
        CameraOnThisMachine.await(() -> Boolean.FALSE.equals(motion().get("mrepeat")) && !panel.binding.tvMotionRepeat.isSelected());

        // Point A by set point, B to D by add; then the newest one is cleared.
        panel.binding.tvMotionSetPoint.performClick();
        CameraOnThisMachine.await(() -> panel.lastPointCount == 1);
        for (int count = 2; count <= 4; count++) {
            int expected = count;
            panel.binding.tvMotionAdd.performClick();
            CameraOnThisMachine.await(() -> panel.lastPointCount == expected);
        }
        assertEquals(4, number(motion().get("mpoint_count")));
        assertEquals(View.VISIBLE, panel.binding.tvMotionPointD.getVisibility());
        panel.binding.ivMotionPointDelete.performClick();
        CameraOnThisMachine.await(() -> panel.lastPointCount == 3 && number(motion().get("mpoint_count")) == 3);

        // With three points the button starts the record: the camera turns busy, the menus hide.
        assertEquals(preview.getString(R.string.start_motion_record), panel.binding.tvMotionSetPoint.getText().toString());
        panel.binding.tvMotionSetPoint.performClick();
        CameraOnThisMachine.await(() -> Boolean.TRUE.equals(camera.get("device").get("is_busy")) && panel.busy);
        assertNotEquals(View.VISIBLE, preview.binding.primaryControls.getVisibility());

        // Exit closes the panel; closing the motion menu takes the camera out of motion mode.
        panel.binding.tvMotionExit.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        preview.binding.ivTopMenuMotion.performClick();
        CameraOnThisMachine.await(() -> "preview".equals(camera.get("device").get("state")) && settings.currentPage == 0);
        assertEquals(Boolean.FALSE, camera.get("device").get("is_busy"));
    }
}
