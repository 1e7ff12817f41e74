package com.pritabex.camy;

import static com.pritabex.camy.PreviewLiveViewTest.notice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Video/photo mode, shutter, zoom, preset selection, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PreviewCaptureTest {
    private CameraStub camera;
    private PreviewActivity preview;

    @Before
    public void start() throws Exception {
        camera = CameraOnThisMachine.start();
        FromStart.firstRunPassed();
        FromStart.phoneAddress("192.168.42.5");
        preview = FromStart.preview(FromStart.main().get()).get();
        CameraOnThisMachine.await(() -> preview.getViewModel().statusLiveData.getValue() != null);
    }

    @After
    public void stop() {
        CameraOnThisMachine.stop(camera);
    }

    private Object device(String key) {
        return camera.get("device").get(key);
    }

    /** The names in the stand-in's media folder (its file listing). */
    private String media() throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + camera.port() + "/DCIM/100MEDIA").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void click(int id) {
        preview.findViewById(id).performClick();
    }

    @Test
    public void modeButtonSwitchesBetweenVideoAndPhoto() throws Exception {
        // The camera starts in video: its indicator is lit before any mode change.
        assertTrue(preview.binding.videoModeButton.isSelected());
        click(R.id.iv_bottom_menu_mode);
        CameraOnThisMachine.await(() -> preview.binding.photoModeButton.isSelected());
        assertEquals("photo", device("mode"));
        click(R.id.iv_bottom_menu_mode);
        CameraOnThisMachine.await(() -> preview.binding.videoModeButton.isSelected());
        assertEquals("video", device("mode"));
    }

    @Test
    public void shutterRecordsAVideoAndTakesAPhoto() throws Exception {
        click(R.id.cl_bottom_menu_shutter);
        CameraOnThisMachine.await(() -> preview.binding.shutterButton.isSelected());
        assertEquals(true, device("is_busy"));
        click(R.id.cl_bottom_menu_shutter);
        CameraOnThisMachine.await(() -> !preview.binding.shutterButton.isSelected());
        assertTrue(media().contains("CAMY0001.MP4"));

        click(R.id.iv_bottom_menu_mode);
        CameraOnThisMachine.await(() -> preview.binding.photoModeButton.isSelected());
        click(R.id.cl_bottom_menu_shutter);
        CameraOnThisMachine.await(() -> "CAMY0002.JPG".equals(device("last_filename")));
        assertTrue(media().contains("CAMY0002.JPG"));
    }

    @Test
    public void shotWithoutSdCardShowsTheShotFailure() throws Exception {
        camera.setDevice("sd_state", "ejected");
        click(R.id.cl_bottom_menu_shutter);
        CameraOnThisMachine.await(() -> notice(preview).startsWith("Error shot failure"));
    }

    @Test
    public void pinchZoomsAndTheZoomLabelResetsTo1x() throws Exception {
        // The tracking/zoom overlay lies over the video, as the player view's last child.
        View overlay = preview.getPlayerView().getChildAt(preview.getPlayerView().getChildCount() - 1);
        long t = spread(overlay);
        // The fingers stay until the camera has zoomed.
        CameraOnThisMachine.await(() -> ((Number) device("dzoom_ratio")).doubleValue() == 3.0);
        overlay.dispatchTouchEvent(touch(t + 700, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 400));
        CameraOnThisMachine.await(() -> PreviewLiveViewTest.text(preview, R.id.tv_zoom_ratio).equals("x3.0"));

        click(R.id.tv_zoom_ratio);
        CameraOnThisMachine.await(() -> ((Number) device("dzoom_ratio")).doubleValue() == 1.0);
    }

    @Test
    public void aPinchLiftedAtOnceStillZooms() throws Exception {
        View overlay = preview.getPlayerView().getChildAt(preview.getPlayerView().getChildCount() - 1);
        long t = spread(overlay);
        // The fingers lift at once, before the zoom is next reported; the last zoom still goes out.
        overlay.dispatchTouchEvent(touch(t + 700, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 400));
        CameraOnThisMachine.await(() -> ((Number) device("dzoom_ratio")).doubleValue() == 3.0);
    }

    /** Two fingers put down on the overlay and spread from 100 to 400 over 600 ms; returns the time they went down. */
    private static long spread(View overlay) {
        long t = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, 1, 100));
        overlay.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 100));
        for (int i = 1; i <= 30; i++) {
            overlay.dispatchTouchEvent(touch(t + i * 20, MotionEvent.ACTION_MOVE, 2, 100 + i * 10));
        }
        return t;
    }

    /** Fingers (one or two) half a span apart either side of the middle (300, 300). */
    private static MotionEvent touch(long time, int action, int fingers, int halfSpan) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? 300 - halfSpan : 300 + halfSpan;
            coords[i].y = 300;
        }
        return MotionEvent.obtain(time, time, action, fingers, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void tappingAPresetInThePickerSnapsToItAndSelectsIt() throws Exception {
        androidx.recyclerview.widget.RecyclerView picker = preview.getPresetLayout().binding.rvPreviewVideoPreset;
        CameraOnThisMachine.await(() -> picker.getChildCount() > 1);
        // The second built-in video preset (hyperlapse); the picker scrolls to it and snaps.
        picker.getChildAt(1).performClick();
        CameraOnThisMachine.await(() -> ((Number) device("video_preset_num")).intValue() == 2);
        CameraOnThisMachine.await(() -> preview.binding.ivBottomMenuShutter.getDrawable() == preview.getShutterHyperLapseDrawable());

        // In photo mode the photo picker does the same (photo preset 2 is the panorama one).
        click(R.id.iv_bottom_menu_mode);
        androidx.recyclerview.widget.RecyclerView photos = preview.getPresetLayout().binding.rvPreviewPhotoPreset;
        CameraOnThisMachine.await(() -> photos.getVisibility() == View.VISIBLE && photos.getChildCount() > 1);
        photos.getChildAt(1).performClick();
        CameraOnThisMachine.await(() -> ((Number) device("photo_preset_num")).intValue() == 2);
    }
}
