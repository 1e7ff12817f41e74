package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import app.gallery2.ListItem;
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
import org.robolectric.android.controller.ActivityController;

/** A picked file is deleted, after the user confirms, on the camera's SD card or on the phone. */
@RunWith(RobolectricTestRunner.class)
public class GalleryDeleteTest {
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
    public void aConfirmedDeleteRemovesTheFileFromTheCameraAndFromTheAppAlbum() throws Exception {
        Path onCamera = GalleryRun.jpeg(camera.sd(), "DCIM/100MEDIA/CAMY0001.JPG");
        File downloads = FromStart.context().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Path onPhone = GalleryRun.jpeg(downloads.toPath(), "CAMY0009.JPG");
        GalleryActivity gallery = GalleryRun.fromDrawer();

        GalleryRun.album(gallery, GalleryFile.AlbumType.CamyApp);
        GalleryRun.pick(gallery, "CAMY0009.JPG");
        gallery.getEditBottomMenuLayout().ivDelete.performClick();
        GalleryRun.confirm(gallery, "app_confirm");
        CameraOnThisMachine.await(() -> !Files.exists(onPhone));
        assertFalse(gallery.isEditMode);

        GalleryRun.album(gallery, GalleryFile.AlbumType.CamyDevice);
        GalleryRun.pick(gallery, "CAMY0001.JPG");
        gallery.getEditBottomMenuLayout().ivDelete.performClick();
        GalleryRun.confirm(gallery, "app_confirm");
        CameraOnThisMachine.await(() -> !Files.exists(onCamera));
        CameraOnThisMachine.await(() -> gallery.getViewModel().gallerySections.getValue().isEmpty());
    }

    @Test
    public void aCameraFileDeletedInTheViewerLeavesTheGrid() throws Exception {
        Path onCamera = GalleryRun.jpeg(camera.sd(), "DCIM/100MEDIA/CAMY0001.JPG");
        GalleryRun.jpeg(camera.sd(), "DCIM/100MEDIA/CAMY0002.JPG");
        GalleryActivity gallery = GalleryRun.fromDrawer();
        GalleryRun.album(gallery, GalleryFile.AlbumType.CamyDevice);
        GalleryRun.tapFile(gallery, "CAMY0001.JPG");
        ActivityController<GalleryViewerActivity> viewer = FromStart.next(gallery, GalleryViewerActivity.class);
        viewer.get().binding.deleteButton.performClick();
        GalleryRun.confirm(viewer.get(), "app_confirm");
        CameraOnThisMachine.await(() -> shadowOf(viewer.get()).getResultCode() == 999);
        assertFalse(Files.exists(onCamera));

        shadowOf(gallery).receiveResult(viewer.getIntent(), 999, shadowOf(viewer.get()).getResultIntent());
        CameraOnThisMachine.await(() -> GalleryRun.rows(gallery.getBinding().rvGallery, v -> v.getTag() instanceof ListItem.ThumbnailItem).size() == 1);
        GalleryRun.slot(gallery, "CAMY0002.JPG");
    }
}
