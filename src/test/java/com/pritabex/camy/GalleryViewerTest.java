package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import org.robolectric.shadows.ShadowStatFs;
import app.preset.GalleryFile;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A camera photo or video opens in the viewer with its information; the gallery hears 991 (closed) or 995 (downloaded). */
@RunWith(RobolectricTestRunner.class)
public class GalleryViewerTest {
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
    public void aCameraPhotoShowsWithItsInformationAndAVideoPlays() throws Exception {
        GalleryRun.jpeg(camera.sd(), "DCIM/100MEDIA/CAMY0001.JPG");
        Files.write(camera.sd().resolve("DCIM/100MEDIA/CAMY0002.MP4"), new byte[] {0});
        GalleryActivity gallery = GalleryRun.fromDrawer();
        GalleryRun.album(gallery, GalleryFile.AlbumType.CamyDevice);

        GalleryRun.tapFile(gallery, "CAMY0001.JPG");
        ActivityController<GalleryViewerActivity> photo = FromStart.next(gallery, GalleryViewerActivity.class);
        GalleryViewerActivity viewer = photo.get();
        CameraOnThisMachine.await(() -> viewer.binding.photoView.getDrawable() instanceof BitmapDrawable);
        viewer.binding.infoButton.performClick();
        assertEquals(View.VISIBLE, viewer.binding.infoPanel.getVisibility());
        assertEquals("CAMY0001.JPG", viewer.binding.infoLayout.nameText.getText().toString());
        viewer.binding.backButton.performClick();
        assertEquals(991, shadowOf(viewer).getResultCode());
        shadowOf(gallery).receiveResult(photo.getIntent(), 991, null);
        assertEquals(false, gallery.isFinishing());

        // Downloaded from the viewer, the file comes back to the gallery marked as downloaded (995).
        GalleryRun.tapFile(gallery, "CAMY0001.JPG");
        ActivityController<GalleryViewerActivity> again = FromStart.next(gallery, GalleryViewerActivity.class);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000);
        again.get().bottomBinding.downloadButton.performClick();
        GalleryRun.confirm(again.get(), "app_confirm");
        CameraOnThisMachine.await(() -> shadowOf(again.get()).getResultCode() == 995);
        shadowOf(gallery).receiveResult(again.getIntent(), 995, shadowOf(again.get()).getResultIntent());
        assertTrue(gallery.getViewModel().getLocalFiles().stream().anyMatch(GalleryFile::isDownloaded));

        GalleryRun.tapFile(gallery, "CAMY0002.MP4");
        GalleryViewerActivity video = FromStart.next(gallery, GalleryViewerActivity.class).get();
        assertEquals(View.VISIBLE, video.binding.playerView.getVisibility());
        assertEquals("http://127.0.0.1:" + camera.port() + "/DCIM/100MEDIA/CAMY0002.MP4",
                video.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void aCameraVideoWithAMovCopyIsDownloadedAsTheMovChosen() throws Exception {
        Files.write(camera.sd().resolve("DCIM/100MEDIA/CAMY0002.MP4"), new byte[] {0});
        Files.write(camera.sd().resolve("DCIM/100MEDIA/CAMY0002.MOV"), new byte[] {1, 2});
        GalleryActivity gallery = GalleryRun.fromDrawer();
        GalleryRun.album(gallery, GalleryFile.AlbumType.CamyDevice);
        GalleryRun.tapFile(gallery, "CAMY0002.MP4");
        GalleryViewerActivity viewer = FromStart.next(gallery, GalleryViewerActivity.class).get();
        // The camera's list names no .mov copy; the viewer downloads the one its file carries.
        ((GalleryFile.DownloadOptions) viewer.getCurrentFile()).mov = "http://127.0.0.1:" + camera.port() + "/DCIM/100MEDIA/CAMY0002.MOV";
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000);
        viewer.bottomBinding.downloadButton.performClick();
        GalleryRun.chooseRow(viewer, "app_download", 1);
        File mov = new File(FromStart.context().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "CAMY0002.MOV");
        CameraOnThisMachine.await(mov::exists);
    }

    @Test
    public void anAppAlbumVideoWithNoSizeShowsItUnknownAndItsShareOrSaveChoiceSaysSo() throws Exception {
        Files.write(FromStart.context().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toPath().resolve("CAMY0003.MP4"), new byte[] {1});
        GalleryActivity gallery = GalleryRun.fromDrawer();
        GalleryRun.album(gallery, GalleryFile.AlbumType.CamyApp);
        GalleryRun.tapFile(gallery, "CAMY0003.MP4");
        GalleryViewerActivity viewer = FromStart.next(gallery, GalleryViewerActivity.class).get();
        CameraOnThisMachine.await(() -> viewer.binding.infoLayout.resolutionText.getText().length() > 0);
        assertEquals(viewer.getString(R.string.common_unknown), viewer.binding.infoLayout.resolutionText.getText().toString());

        viewer.binding.shareButton.performClick();
        GalleryRun.tap(viewer, "app_share_or_save", viewer.getString(R.string.common_share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(viewer).getNextStartedActivity().getAction());
    }
}
