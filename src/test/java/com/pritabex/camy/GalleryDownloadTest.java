package com.pritabex.camy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import app.preset.GalleryFile;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** Camera files download to the app's album; too little space or an unstitched panorama is refused. */
@RunWith(RobolectricTestRunner.class)
public class GalleryDownloadTest {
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
    public void aPickedCameraPhotoDownloadsToTheAppAlbumWhenThereIsSpace() throws Exception {
        Path photo = GalleryRun.jpeg(camera.sd(), "DCIM/100MEDIA/CAMY0001.JPG");
        GalleryActivity gallery = GalleryRun.fromDrawer();
        GalleryRun.album(gallery, GalleryFile.AlbumType.CamyDevice);
        GalleryRun.pick(gallery, "CAMY0001.JPG");

        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000);
        tapDownload(gallery);
        GalleryRun.chooseRow(gallery, "app_download", 0);
        File saved = new File(gallery.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "CAMY0001.JPG");
        CameraOnThisMachine.await(() -> gallery.getString(R.string.common_message_download_success).equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(Files.readAllBytes(photo), Files.readAllBytes(saved.toPath()));
        assertEquals(false, gallery.isEditMode);

        GalleryRun.pick(gallery, "CAMY0001.JPG");
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 10, 10);
        tapDownload(gallery);
        GalleryRun.chooseRow(gallery, "app_download", 0);
        GalleryRun.dialog(gallery, "app_insufficient_capacity");
        // The progress dialog shows only while the gallery loads, once
        assertNull(gallery.getSupportFragmentManager().findFragmentByTag("GalleryActivity"));
    }

    @Test
    public void aPanoramaStitchedOnThePhoneDownloadsWithoutFetchingAgain() throws Exception {
        GalleryRun.jpeg(camera.sd(), "DCIM/PANORAMA/P0001/0001.JPG");
        GalleryRun.jpeg(camera.sd(), "DCIM/PANORAMA/P0001/0002.JPG");
        GalleryActivity gallery = GalleryRun.fromDrawer();
        GalleryRun.album(gallery, GalleryFile.AlbumType.CamyDevice);
        GalleryRun.tapFile(gallery, "panorama_P0001.jpg");
        GalleryViewerActivity viewer = FromStart.next(gallery, GalleryViewerActivity.class).get();
        CameraOnThisMachine.await(() -> viewer.getCurrentFile() instanceof GalleryFile.VideoEntry);
        Path stitched = new File(gallery.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "panorama_P0001.jpg").toPath();
        byte[] picture = Files.readAllBytes(stitched);

        // The camera album opened again marks the panorama as on the phone.
        GalleryRun.album(gallery, GalleryFile.AlbumType.CamyApp);
        GalleryRun.album(gallery, GalleryFile.AlbumType.CamyDevice);
        CameraOnThisMachine.await(() -> gallery.getViewModel().getLocalFiles().stream().anyMatch(GalleryFile::isDownloaded));
        GalleryRun.pick(gallery, "panorama_P0001.jpg");
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000);
        tapDownload(gallery);
        GalleryRun.chooseRow(gallery, "app_download", 0);
        CameraOnThisMachine.await(() -> gallery.getString(R.string.common_message_download_success).equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(picture, Files.readAllBytes(stitched));
    }

    @Test
    public void anUnstitchedPanoramaIsNotDownloaded() throws Exception {
        GalleryRun.jpeg(camera.sd(), "DCIM/PANORAMA/P0001/1.JPG");
        GalleryRun.jpeg(camera.sd(), "DCIM/PANORAMA/P0001/2.JPG");
        GalleryActivity gallery = GalleryRun.fromDrawer();
        GalleryRun.album(gallery, GalleryFile.AlbumType.CamyDevice);
        GalleryRun.pick(gallery, "panorama_P0001.jpg");
        tapDownload(gallery);
        GalleryRun.dialog(gallery, "app_contains_raw_panorama");
    }

    /** Taps the edit bar's Download as the user does: the button shows on the camera album (its Save does not). */
    private static void tapDownload(GalleryActivity gallery) {
        assertTrue(gallery.getEditBottomMenuLayout().ivDownload.isShown());
        assertFalse(gallery.getEditBottomMenuLayout().clExport.isShown());
        gallery.getEditBottomMenuLayout().ivDownload.performClick();
    }
}
