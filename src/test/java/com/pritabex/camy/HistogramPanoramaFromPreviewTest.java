package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.view.TextureView;
import android.view.View;
import app.util.PreferenceHelper;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import com.pritabex.camy.databinding.PreviewOverlayBinding;
import com.pritabex.camy.widget.VLCPlayerView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextureView;

/** Histogram overlay and panorama progress in the preview, from the app's start on the camera's Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HistogramPanoramaFromPreviewTest.StreamFrame.class)
public class HistogramPanoramaFromPreviewTest {
    private CameraStub camera;

    /**
     * Robolectric draws no video: the player's frame is a left-to-right gray ramp, 1280x720 as
     * the stand-in player reports.
     */
    @Implements(TextureView.class)
    public static class StreamFrame extends ShadowTextureView {
        @Implementation
        protected Bitmap getBitmap() {
            Bitmap frame = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
            int[] row = new int[1280];
            for (int x = 0; x < row.length; x++) {
                row[x] = 0xff000000 | (x / 5) * 0x010101;
            }
            for (int y = 0; y < 720; y++) {
                frame.setPixels(row, 0, 1280, 0, y, 1280, 1);
            }
            return frame;
        }
    }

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

    private PreviewActivity preview() throws Exception {
        PreviewActivity preview = FromStart.preview(FromStart.main().get()).get();
        CameraOnThisMachine.await(() -> preview.getStatusLayout().getStatus() != null);
        return preview;
    }

    @Test
    public void withTheHistogramOnTheStreamsHistogramShowsOverTheVideo() throws Exception {
        PreferenceHelper.putBoolean(FromStart.context(), "histogram_flag", true);
        PreviewActivity preview = preview();
        // The video surface comes up (the platform's call, which Robolectric does not make).
        VLCPlayerView player = (VLCPlayerView) preview.getPlayerView().player;
        player.onSurfaceTextureAvailable(new SurfaceTexture(0), 1280, 720);

        CameraOnThisMachine.await(() -> preview.getControllerLayout().getBitmapHistogram() != null);
        Bitmap histogram = preview.getControllerLayout().getBitmapHistogram();
        assertSame(histogram, ((BitmapDrawable) preview.getControllerLayout().binding.ivHistogram.getDrawable()).getBitmap());
        // The ramp fills every level evenly, so the bars reach the top at both ends.
        assertTrue(histogram.getPixel(0, 0) != 0 && histogram.getPixel(1279, 0) != 0);
        assertEquals(View.VISIBLE, preview.getControllerLayout().getHistogramView().getVisibility());
        View shown = preview.getControllerLayout().binding.flHistogram;
        assertTrue(shown.isShown());
        preview.getViewModel().cancelAllPolling();
        player.destroy();
        // The stream stopped: the histogram goes.
        CameraOnThisMachine.await(() -> !shown.isShown());
    }

    @Test
    public void panoramaProgressShowsWhileTheCameraTakesIt() throws Exception {
        PreviewActivity preview = preview();
        PreviewOverlayBinding overlay = preview.getOverlayLayout().binding;
        camera.setDevice("mode", "photo");
        camera.setDevice("panorama_status", "1/4");
        camera.setDevice("state", "panorama");
        CameraOnThisMachine.await(() -> preview.getOverlayLayout().isProgressShowing());
        assertEquals(preview.getString(R.string.preview_progress_taking_panorama), overlay.progressMainText.getText().toString());
        assertEquals("1/4", overlay.progressSubText.getText().toString());
        camera.setDevice("panorama_status", "3/4");
        CameraOnThisMachine.await(() -> "3/4".equals(overlay.progressSubText.getText().toString()));
        camera.setDevice("state", "preview");
        CameraOnThisMachine.await(() -> !preview.getOverlayLayout().isProgressShowing());
        preview.getViewModel().cancelAllPolling();
    }
}
