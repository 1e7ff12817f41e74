package com.pritabex.camy;

import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory;
import android.os.Environment;
import app.preset.GalleryFile;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Opening a camera panorama downloads its parts, stitches them and keeps the result in the app album. */
@RunWith(RobolectricTestRunner.class)
public class PanoramaStitchTest {
    private CameraStub camera;

    @Before
    public void start() throws Exception {
        camera = GalleryRun.start();
    }

    @After
    public void stop() {
        GalleryRun.stop(camera);
    }

    @Test
    public void aCameraPanoramaIsStitchedShownAndSaved() throws Exception {
        // Parts red, green and blue are placed left to right in their names' order.
        GalleryRun.jpeg(camera.sd(), "DCIM/PANORAMA/P0001/0001.JPG", 0xff0000, 40, 30);
        GalleryRun.jpeg(camera.sd(), "DCIM/PANORAMA/P0001/0002.JPG", 0x00ff00, 60, 30);
        GalleryRun.jpeg(camera.sd(), "DCIM/PANORAMA/P0001/0003.JPG", 0x0000ff, 20, 30);
        GalleryActivity gallery = GalleryRun.fromDrawer();
        GalleryRun.album(gallery, GalleryFile.AlbumType.CamyDevice);
        GalleryRun.tapFile(gallery, "panorama_P0001.jpg");
        GalleryViewerActivity viewer = FromStart.next(gallery, GalleryViewerActivity.class).get();

        File saved = new File(gallery.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "panorama_P0001.jpg");
        CameraOnThisMachine.await(() -> viewer.getCurrentFile() instanceof GalleryFile.VideoEntry);
        assertEquals("panorama_P0001.jpg", ((GalleryFile.VideoEntry) viewer.getCurrentFile()).name);
        BufferedImage stitched = ImageIO.read(saved);
        assertEquals(120, stitched.getWidth());
        assertEquals(30, stitched.getHeight());
        assertEquals(List.of("red", "green", "blue"), List.of(colour(stitched, 20), colour(stitched, 70), colour(stitched, 110)));
        // The finished download no longer keeps the alive poller polling in the background
        CameraOnThisMachine.await(() -> !com.pritabex.camy.api.CameraController.tracker.isDownloading());
    }

    private static String colour(BufferedImage image, int x) {
        int rgb = image.getRGB(x, image.getHeight() / 2);
        return (rgb >> 16 & 0xff) > 200 ? "red" : (rgb >> 8 & 0xff) > 200 ? "green" : (rgb & 0xff) > 200 ? "blue" : "other";
    }
}
