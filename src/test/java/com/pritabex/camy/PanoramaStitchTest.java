package com.pritabex.camy;

import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory;
import android.os.Environment;
import app.preset.GalleryFile;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J43: opening a camera panorama downloads its parts, stitches them and keeps the result in the app album. */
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
        part(camera.sd().resolve("DCIM/PANORAMA/P0001/0001.JPG"), 40, 30);
        part(camera.sd().resolve("DCIM/PANORAMA/P0001/0002.JPG"), 60, 30);
        GalleryActivity gallery = GalleryRun.fromDrawer();
        GalleryRun.album(gallery, GalleryFile.AlbumType.CamyDevice);
        GalleryRun.tapFile(gallery, "panorama_P0001.jpg");
        GalleryViewerActivity viewer = FromStart.next(gallery, GalleryViewerActivity.class).get();

        File saved = new File(gallery.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "panorama_P0001.jpg");
        CameraOnThisMachine.await(() -> viewer.getCurrentFile() instanceof GalleryFile.VideoEntry);
        assertEquals("panorama_P0001.jpg", ((GalleryFile.VideoEntry) viewer.getCurrentFile()).name);
        BufferedImage stitched = ImageIO.read(saved);
        assertEquals(100, stitched.getWidth());
        assertEquals(30, stitched.getHeight());
        // The finished download no longer keeps the alive poller polling in the background
        CameraOnThisMachine.await(() -> !com.pritabex.camy.api.CameraController.tracker.isDownloading());
    }

    private static void part(Path file, int width, int height) throws Exception {
        Files.createDirectories(file.getParent());
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file.toFile());
    }
}
