package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import com.pritabex.camy.widget.PreviewPlayerView;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Subject tracking and face ID in the preview, from the app's start on the camera's Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class TrackingFaceIdFromPreviewTest {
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

    /** A detected box of face_obj_list, in the camera's 480x270 box units. */
    private static Map<String, Object> box(int mode, int xmin, int xmax, int ymin, int ymax, int faceNum) {
        Map<String, Object> box = new LinkedHashMap<>();
        box.put("mode", mode);
        box.put("xmin", xmin);
        box.put("xmax", xmax);
        box.put("ymin", ymin);
        box.put("ymax", ymax);
        box.put("face_num", faceNum);
        return box;
    }

    /** The overlay over the live video, laid out at one pixel per box unit. */
    private View overlay() {
        ViewGroup player = preview.getPlayerView();
        View overlay = player.getChildAt(player.getChildCount() - 1);
        assertEquals(PreviewPlayerView.OverlayView.class, overlay.getClass());
        overlay.layout(0, 0, 480, 270);
        return overlay;
    }

    private static void tap(View view, int x, int y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void trackingModeFromTheMenuAndBoxTouchesReachTheCamera() throws Exception {
        preview.binding.ivTopMenuTrackingSettings.performClick();
        CameraOnThisMachine.await(() -> preview.getSettingsLayout().currentPage == 3);
        preview.getSettingsLayout().pages.get(2).findViewById(R.id.tv_settings_tracking_mode).performClick();
        CameraOnThisMachine.await(() -> "ai".equals(camera.get("device").get("tracking")));

        camera.setDevice("face_obj_list", Arrays.asList(box(3, 100, 200, 50, 150, 1)));
        CameraOnThisMachine.await(() -> preview.getPlayerView().getTrackingBoxList().size() == 1);
        View overlay = overlay();
        tap(overlay, 150, 100);
        CameraOnThisMachine.await(() -> camera.lastValue("tracking_box_touch") != null);
        Map<?, ?> touch = (Map<?, ?>) camera.lastValue("tracking_box_touch");
        assertEquals("single", touch.get("touch_type"));
        assertEquals(200, ((Number) touch.get("xmax")).intValue());
        assertEquals(1, ((Number) touch.get("face_num")).intValue());
        assertEquals(new java.util.HashSet<>(Arrays.asList("touch_type", "xmin", "xmax", "ymin", "ymax", "face_num")), touch.keySet());

        // A double tap on the box asks the camera for a double touch at that point.
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            overlay.dispatchTouchEvent(MotionEvent.obtain(now + i * 100, now + i * 100, MotionEvent.ACTION_DOWN, 120, 70, 0));
            overlay.dispatchTouchEvent(MotionEvent.obtain(now + i * 100, now + i * 100 + 30, MotionEvent.ACTION_UP, 120, 70, 0));
        }
        CameraOnThisMachine.await(() -> "double".equals(((Map<?, ?>) camera.lastValue("tracking_box_touch")).get("touch_type")));
        assertEquals(120, ((Number) ((Map<?, ?>) camera.lastValue("tracking_box_touch")).get("xmin")).intValue());
    }

    /** Two tracked faces show the multi-face mark; a tap on it turns multi-face tracking off. */
    @Test
    public void theMultiFaceMarkTurnsMultiFaceTrackingOff() throws Exception {
        camera.setDevice("tracking", "ai");
        camera.setDevice("face_obj_list", Arrays.asList(box(3, 100, 200, 50, 150, 1), box(3, 250, 350, 50, 150, 2)));
        View mark = preview.findViewById(R.id.iv_status_multi_tracking);
        CameraOnThisMachine.await(mark::isShown);
        mark.performClick();
        CameraOnThisMachine.await(() -> camera.sent("face_multi_button_off"));
    }

    @Test
    public void trackingTheCameraCannotDoIsReportedAndLeftOff() throws Exception {
        camera.setDevice("is_tracking_on", false);
        preview.binding.ivTopMenuTrackingSettings.performClick();
        CameraOnThisMachine.await(() -> preview.getSettingsLayout().currentPage == 3);
        preview.getSettingsLayout().pages.get(2).findViewById(R.id.tv_settings_tracking_mode).performClick();
        CameraOnThisMachine.await(() -> preview.getOverlayLayout().binding.dialog.getVisibility() == View.VISIBLE);
        assertEquals(preview.getString(R.string.common_error_message_tracking_unavailable),
                preview.getOverlayLayout().binding.contentText.getText().toString());
        assertEquals("off", camera.get("device").get("tracking"));
    }

    @Test
    public void faceIdBoxesTouchRegisterIntoSlotsAndOverTheLimitLeadToFaceIdSettings() throws Exception {
        preview.binding.ivTopMenuTrackingSettings.performClick();
        CameraOnThisMachine.await(() -> preview.getSettingsLayout().currentPage == 3);
        preview.getSettingsLayout().pages.get(2).findViewById(R.id.iv_settings_face_id).performClick();
        CameraOnThisMachine.await(() -> Boolean.TRUE.equals(camera.get("device").get("face_id")));

        camera.setDevice("face_obj_list", Arrays.asList(box(1, 10, 60, 10, 60, 0), box(3, 100, 200, 50, 150, 2)));
        CameraOnThisMachine.await(() -> preview.getPlayerView().getTrackingBoxList().size() == 2 && preview.getPlayerView().faceIdEnabled);
        View overlay = overlay();
        tap(overlay, 150, 100);
        CameraOnThisMachine.await(() -> camera.lastValue("face_id_box_touch") != null);
        assertEquals(1, ((Number) ((Map<?, ?>) camera.lastValue("face_id_box_touch")).get("box_index")).intValue());

        // The registration box registers the face into the camera's next slot (five of them).
        android.widget.TextView message = preview.getOverlayLayout().binding.contentText;
        for (int slot = 1; slot <= 5; slot++) {
            tap(overlay, 30, 30);
            String expected = String.format(preview.getString(R.string.common_message_register_face_id_complete), "H" + slot);
            CameraOnThisMachine.await(() -> message.getText().toString().equals(expected));
        }
        tap(overlay, 30, 30);
        CameraOnThisMachine.await(() -> message.getText().toString().equals(preview.getString(R.string.face_id_registration_over_limit)));
        preview.getOverlayLayout().binding.rightButton.performClick();
        FromStart.next(preview, SettingFaceIdActivity.class);
    }
}
