package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import com.pritabex.camy.widget.VLCPlayerView;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.videolan.libvlc.MediaPlayer;

/** Live view with status, notices: the preview opened from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PreviewLiveViewTest {
    private CameraStub camera;

    @Before
    public void start() throws Exception {
        camera = CameraOnThisMachine.start();
        FromStart.firstRunPassed();
        FromStart.phoneAddress("192.168.42.5");
    }

    @After
    public void stop() {
        CameraOnThisMachine.stop(camera);
    }

    static String text(PreviewActivity preview, int id) {
        return ((TextView) preview.findViewById(id)).getText().toString();
    }

    static String notice(PreviewActivity preview) {
        return preview.getOverlayLayout().binding.contentText.getText().toString();
    }

    /** The LibVLC player the preview's VLC view plays with. */
    private static MediaPlayer vlc(VLCPlayerView view) throws Exception {
        java.lang.reflect.Field f = VLCPlayerView.class.getDeclaredField("mediaPlayer$delegate");
        f.setAccessible(true);
        return (MediaPlayer) ((kotlin.Lazy<?>) f.get(view)).getValue();
    }

    /** Sends one call to the camera stand-in, as another client of the camera would. */
    static void post(CameraStub camera, String name, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + camera.port() + "/camy.cgi/" + name + ".json").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void liveViewPlaysTheCameraStreamWithItsStatus() throws Exception {
        camera.setDevice("dzoom_ratio", 2.0);
        PreviewActivity preview = FromStart.preview(FromStart.main().get()).get();
        CameraOnThisMachine.await(() -> text(preview, R.id.tv_zoom_ratio).equals("x2.0"));
        VLCPlayerView player = (VLCPlayerView) preview.getPlayerView().player;
        assertTrue(player.getPlaying());
        assertEquals("rtsp://127.0.0.1/live", vlc(player).getMedia().uri.toString());
        assertEquals("02:00:00", text(preview, R.id.tv_status_record_time));
        assertEquals("999", text(preview, R.id.tv_status_sd));
        CameraOnThisMachine.await(() -> Boolean.TRUE.equals(camera.get("device").get("is_fullscreen"))); // sent after the status shows

        camera.setDevice("battery_level", 42);
        CameraOnThisMachine.await(() -> text(preview, R.id.tv_status_battery).equals("42%"));
    }

    @Test
    public void anotherCameraModelClosesThePreview() throws Exception {
        post(camera, "system", "{\"type\":\"set\",\"info\":{\"model\":\"other\"}}");
        PreviewActivity preview = FromStart.preview(FromStart.main().get()).get();
        CameraOnThisMachine.await(() -> notice(preview).contains("firmware"));
        preview.getOverlayLayout().binding.rightButton.performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void cameraStateNoticesShowOnThePreview() throws Exception {
        PreviewActivity preview = FromStart.preview(FromStart.main().get()).get();
        CameraOnThisMachine.await(() -> preview.binding.stoppedOverlay.getVisibility() == View.VISIBLE);
        camera.setDevice("is_ext_mic", true);
        CameraOnThisMachine.await(() -> notice(preview).equals("External mic connected"));
        camera.setDevice("sd_state", "ejected");
        CameraOnThisMachine.await(() -> text(preview, R.id.tv_status_sd).equals("Ejected"));
        camera.setDevice("overheat", "overheat");
        CameraOnThisMachine.await(() -> notice(preview).equals("The camera is too hot."));
    }

    @Test
    public void aBlockingCameraStateShowsItsNoticeAndClosesThePreview() throws Exception {
        camera.setDevice("state", "gimbal_calibration");
        PreviewActivity preview = FromStart.preview(FromStart.main().get()).get();
        CameraOnThisMachine.await(() -> notice(preview).contains("calibrat"));
        preview.getOverlayLayout().binding.rightButton.performClick();
        assertTrue(preview.isFinishing());
    }
}
