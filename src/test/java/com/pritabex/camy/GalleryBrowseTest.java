package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import app.gallery2.ListItem;
import app.preset.GalleryFile;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer's album opens the gallery; the camera's SD card lists by date with thumbnails. */
@RunWith(RobolectricTestRunner.class)
public class GalleryBrowseTest {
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
    public void theCameraAlbumListsTheSdCardByDateWithThumbnailsAndTabs() throws Exception {
        GalleryRun.jpeg(camera.sd(), "DCIM/100MEDIA/CAMY0001.JPG");
        java.nio.file.Files.write(camera.sd().resolve("DCIM/100MEDIA/CAMY0002.MP4"), new byte[] {0});
        GalleryRun.jpeg(camera.sd(), "DCIM/100MEDIA/CAMY0002.THM");
        GalleryActivity gallery = GalleryRun.fromDrawer();
        GalleryRun.album(gallery, GalleryFile.AlbumType.CamyDevice);
        List<ListItem> sections = gallery.getViewModel().gallerySections.getValue();
        assertEquals(2, sections.size());
        CameraOnThisMachine.await(() -> GalleryRun.thumbnail(gallery, "CAMY0001.JPG") instanceof BitmapDrawable);
        // A video's thumbnail is its .THM picture, read by the native library from the camera
        CameraOnThisMachine.await(() -> GalleryRun.thumbnail(gallery, "CAMY0002.MP4") instanceof BitmapDrawable);

        gallery.getBinding().tvGalleryTabVideo.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sections = gallery.getViewModel().gallerySections.getValue();
        assertEquals(GalleryFile.AlbumType.CamyDevice, gallery.getViewModel().getCurrentAlbum().getAlbumType());
        assertEquals("CAMY0002.MP4", ((GalleryFile.DownloadOptions) ((ListItem.ThumbnailItem) sections.get(1)).data).name);
        assertEquals(2, sections.size());
    }

    @Test
    public void aCameraPanoramaIsListedUnderTheDateOfItsParts() throws Exception {
        long taken = java.time.Instant.parse("2025-06-01T12:00:00Z").toEpochMilli();
        java.nio.file.Files.setLastModifiedTime(GalleryRun.jpeg(camera.sd(), "DCIM/PANORAMA/P0001/0001.JPG"),
                java.nio.file.attribute.FileTime.fromMillis(taken));
        GalleryActivity gallery = GalleryRun.fromDrawer();
        GalleryRun.album(gallery, GalleryFile.AlbumType.CamyDevice);
        GalleryRun.slot(gallery, "panorama_P0001.jpg");
        assertEquals("June 1, 2025", ((ListItem.SectionItem) gallery.getViewModel().gallerySections.getValue().get(0)).title);
    }

    @Test
    public void aRowsTilesKeepOneSizeApartAndTheDownloadedMarksShowOverTheCard() throws Exception {
        // CAMY0001.JPG alone on its day, with its download on the phone; three photos of today in a row
        long taken = java.time.Instant.parse("2025-06-01T12:00:00Z").toEpochMilli();
        java.nio.file.Files.setLastModifiedTime(GalleryRun.jpeg(camera.sd(), "DCIM/100MEDIA/CAMY0001.JPG"),
                java.nio.file.attribute.FileTime.fromMillis(taken));
        java.io.File copy = new java.io.File(FromStart.context().getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "CAMY0001.JPG");
        java.nio.file.Files.write(copy.toPath(), new byte[] {1});
        copy.setLastModified(taken);
        for (int i = 2; i <= 4; i++) GalleryRun.jpeg(camera.sd(), "DCIM/100MEDIA/CAMY000" + i + ".JPG");
        GalleryActivity gallery = GalleryRun.fromDrawer();
        GalleryRun.album(gallery, GalleryFile.AlbumType.CamyDevice);
        android.view.ViewGroup row = (android.view.ViewGroup) GalleryRun.slot(gallery, "CAMY0002.JPG").getParent();
        View first = row.getChildAt(0).findViewById(R.id.cv_item_thumbnail);
        View second = row.getChildAt(1).findViewById(R.id.cv_item_thumbnail);
        assertTrue(row.getChildAt(0).getLeft() + first.getRight() < row.getChildAt(1).getLeft() + second.getLeft());
        View lone = GalleryRun.slot(gallery, "CAMY0001.JPG");
        assertEquals(first.getWidth(), lone.findViewById(R.id.cv_item_thumbnail).getWidth());

        ImageView downloaded = lone.findViewById(R.id.iv_tag_downloaded);
        assertEquals(View.VISIBLE, downloaded.getVisibility());
        assertNotNull(downloaded.getDrawable());
        assertTrue(downloaded.getZ() > first.getZ());
        CameraOnThisMachine.await(() -> lone.findViewById(R.id.tv_tag).getVisibility() == View.VISIBLE);
        assertTrue(lone.findViewById(R.id.tv_tag).getZ() > first.getZ());
    }

    @Test
    public void aCameraThatCannotListShowsWhy() throws Exception {
        GalleryActivity gallery = GalleryRun.fromDrawer();
        String[][] refusals = {{"overheat", "overheat", "prevent_overheating"},
                {"sd_state", "ejected", "common_popup_sdcard_ejected"},
                {"is_busy", "true", "common_error_message_device_connection"},
                {"sd_state", "msc", "common_error_message_device_connection"}};
        for (String[] refusal : refusals) {
            Object before = camera.get("device").get(refusal[0]);
            camera.setDevice(refusal[0], refusal[1].equals("true") ? (Object) true : refusal[1]);
            GalleryRun.tapAlbum(gallery, GalleryFile.AlbumType.CamyDevice);
            int id = gallery.getResources().getIdentifier(refusal[2], "string", gallery.getPackageName());
            assertEquals(gallery.getString(id), GalleryRun.dialog(gallery, "app_api_request_error"));
            camera.setDevice(refusal[0], before);
        }
        GalleryRun.post(camera, "system", "{\"type\":\"set\",\"info\":{\"model\":\"other\"}}");
        GalleryRun.tapAlbum(gallery, GalleryFile.AlbumType.CamyDevice);
        assertEquals(gallery.getString(R.string.common_error_message_different_fw, gallery.getString(R.string.app_title)),
                GalleryRun.dialog(gallery, "app_api_request_error"));
    }
}
