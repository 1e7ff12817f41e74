package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import app.preset.GalleryFile;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import java.io.File;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Picked app-album files are saved to the phone's gallery or shared with FileProvider URIs. */
@RunWith(RobolectricTestRunner.class)
public class GallerySaveShareTest {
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
    public void appAlbumFilesAreSavedToThePhoneGalleryOrShared() throws Exception {
        File downloads = FromStart.context().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        GalleryRun.jpeg(downloads.toPath(), "CAMY0001.JPG");
        GalleryRun.jpeg(downloads.toPath(), "CAMY0002.JPG");
        GalleryActivity gallery = GalleryRun.fromDrawer();
        GalleryRun.album(gallery, GalleryFile.AlbumType.CamyApp);

        org.robolectric.shadows.ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1_000_000, 500_000, 500_000);
        GalleryRun.pick(gallery, "CAMY0001.JPG");
        gallery.getEditBottomMenuLayout().clExport.performClick();
        GalleryRun.chooseRow(gallery, "app_download", 0);

        CameraOnThisMachine.await(() -> gallery.getString(R.string.common_message_save_to_phone_complete)
                .equals(ShadowToast.getTextOfLatestToast()));
        ContentValues saved = shadowOf(gallery.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("CAMY0001.JPG", saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals(app.ui.AppConstants.SNAP_DIRECTORY, saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));

        GalleryRun.pick(gallery, "CAMY0001.JPG");
        GalleryRun.slot(gallery, "CAMY0002.JPG").performClick();
        gallery.getEditBottomMenuLayout().clExport.performClick();
        GalleryRun.chooseRow(gallery, "app_download", 1);
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        for (Uri uri : uris) assertEquals("com.pritabex.camy.fileprovider", uri.getAuthority());
    }

    @Test
    public void twoAppAlbumVideosAreOfferedToAnAppThatTakesVideos() throws Exception {
        File downloads = FromStart.context().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        for (String name : new String[] {"CAMY0001.MP4", "CAMY0002.MP4"}) {
            File file = new File(downloads, name);
            java.nio.file.Files.write(file.toPath(), new byte[] {1});
            DataSource source = DataSource.toDataSource(Uri.fromFile(file).toString());
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "6000");
        }
        // A phone app that takes videos sent to it.
        ComponentName videoApp = new ComponentName("com.example.videos", "com.example.videos.Share");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND_MULTIPLE);
        filter.addDataType("video/*");
        shadowOf(FromStart.context().getPackageManager()).addActivityIfNotPresent(videoApp);
        shadowOf(FromStart.context().getPackageManager()).addIntentFilterForActivity(videoApp, filter);
        GalleryActivity gallery = GalleryRun.fromDrawer();
        GalleryRun.album(gallery, GalleryFile.AlbumType.CamyApp);

        GalleryRun.pick(gallery, "CAMY0001.MP4");
        GalleryRun.slot(gallery, "CAMY0002.MP4").performClick();
        gallery.getEditBottomMenuLayout().clExport.performClick();
        GalleryRun.chooseRow(gallery, "app_download", 1);
        Intent send = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(gallery.getPackageManager().queryIntentActivities(send, 0).stream()
                .anyMatch(info -> info.activityInfo.name.equals(videoApp.getClassName())));
    }
}
