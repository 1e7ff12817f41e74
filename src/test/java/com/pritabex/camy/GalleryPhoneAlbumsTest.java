package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import app.preset.GalleryFile;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The phone's albums come from its media store; deleting a phone file asks the user first (API 30+). */
@RunWith(RobolectricTestRunner.class)
public class GalleryPhoneAlbumsTest {
    private CameraStub camera;
    private PhoneMedia media;

    @Before
    public void start() throws Exception {
        camera = GalleryRun.start();
        media = Robolectric.setupContentProvider(PhoneMedia.class, MediaStore.AUTHORITY);
        media.add(false, 1, "IMG_0001.jpg", 7, "Camera", "DCIM/Camera/");
        media.add(true, 2, "VID_0002.mp4", 7, "Camera", "DCIM/Camera/");
    }

    @After
    public void stop() {
        GalleryRun.stop(camera);
    }

    @Test
    public void thePhoneCameraFolderIsListedWithItsPhotoAndVideo() throws Exception {
        GalleryActivity gallery = GalleryRun.fromDrawer();
        GalleryRun.album(gallery, GalleryFile.AlbumType.GalleryCamera);
        GalleryRun.slot(gallery, "IMG_0001.jpg");
        GalleryFile.VideoEntry video = (GalleryFile.VideoEntry)
                ((app.gallery2.ListItem.ThumbnailItem) GalleryRun.slot(gallery, "VID_0002.mp4").getTag()).data;
        assertEquals("content://media/external/video/media/2", video.contentUri);
        assertEquals(5000L, video.videoInfo.duration);
    }

    @Test
    public void theAppAlbumShowsItsPhotosVideosAndAiEditsEachUnderItsOwnTab() throws Exception {
        File downloads = FromStart.context().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        for (String name : new String[] {"CAMY0001.JPG", "CAMY0002.MP4", "ai_20240101_000000.mp4"}) {
            Files.write(new File(downloads, name).toPath(), new byte[] {1});
        }
        GalleryActivity gallery = GalleryRun.fromDrawer();
        GalleryRun.album(gallery, GalleryFile.AlbumType.CamyApp);
        gallery.getBinding().tvGalleryTabPicture.performClick();
        CameraOnThisMachine.await(() -> shown(gallery).equals(List.of("CAMY0001.JPG")));
        // A plain photo carries no panorama badge.
        assertEquals(View.GONE, GalleryRun.slot(gallery, "CAMY0001.JPG").findViewById(R.id.tv_tag).getVisibility());
        gallery.getBinding().tvGalleryTabVideo.performClick();
        CameraOnThisMachine.await(() -> shown(gallery).equals(List.of("CAMY0002.MP4")));
        gallery.getBinding().tvGalleryTabAiEdit.performClick();
        CameraOnThisMachine.await(() -> shown(gallery).equals(List.of("ai_20240101_000000.mp4")));
    }

    /** The names of the files whose thumbnails the gallery shows. */
    private static List<String> shown(GalleryActivity gallery) {
        List<String> names = new ArrayList<>();
        for (View slot : GalleryRun.rows(gallery.getBinding().rvGallery, v -> v.getTag() instanceof app.gallery2.ListItem.ThumbnailItem)) {
            names.add(((GalleryFile.VideoEntry) ((app.gallery2.ListItem.ThumbnailItem) slot.getTag()).data).name);
        }
        return names;
    }

    @Test
    public void deletingAPhoneFileAsksTheUserAndTheFileLeavesOnConsent() throws Exception {
        GalleryActivity gallery = GalleryRun.fromDrawer();
        GalleryRun.album(gallery, GalleryFile.AlbumType.GalleryCamera);
        GalleryRun.pick(gallery, "IMG_0001.jpg");
        gallery.getEditBottomMenuLayout().ivDelete.performClick();
        GalleryRun.confirm(gallery, "app_confirm");

        ShadowActivity.IntentSenderRequest asked = Shadows.shadowOf(gallery).getLastIntentSenderRequest();
        assertNotNull(asked);
        media.agree();
        gallery.getActivityResultRegistry().dispatchResult(asked.requestCode, Activity.RESULT_OK, null);
        CameraOnThisMachine.await(() -> !gallery.isEditMode && GalleryRun.rows(gallery.getBinding().rvGallery,
                v -> v.getTag() instanceof app.gallery2.ListItem.ThumbnailItem).size() == 1);
        GalleryRun.slot(gallery, "VID_0002.mp4");
    }

    @Test
    public void anAlbumWhoseOnlyVideoIsDeletedStaysOpenWithItsPhotos() throws Exception {
        media.add(false, 3, "IMG_0003.jpg", 9, "Trips", "Pictures/Trips/");
        media.add(true, 4, "VID_0004.mp4", 9, "Trips", "Pictures/Trips/");
        GalleryActivity gallery = GalleryRun.fromDrawer();
        GalleryRun.album(gallery, GalleryFile.AlbumType.User);
        GalleryRun.pick(gallery, "VID_0004.mp4");
        gallery.getEditBottomMenuLayout().ivDelete.performClick();
        GalleryRun.confirm(gallery, "app_confirm");
        media.agree();
        gallery.getActivityResultRegistry().dispatchResult(
                Shadows.shadowOf(gallery).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, null);
        CameraOnThisMachine.await(() -> !gallery.isEditMode && GalleryRun.rows(gallery.getBinding().rvGallery,
                v -> v.getTag() instanceof app.gallery2.ListItem.ThumbnailItem).size() == 1);
        assertEquals(GalleryFile.AlbumType.User, gallery.getViewModel().getCurrentAlbum().getAlbumType());
        GalleryRun.slot(gallery, "IMG_0003.jpg");
    }

    /**
     * Stands for the phone's media store: image and video rows answered to the gallery's queries
     * (projection, bucket_id selection, date_added order), and a delete request that the user's
     * consent carries out, as the system does on API 30+.
     */
    public static final class PhoneMedia extends ContentProvider {
        private final List<Object[]> rows = new ArrayList<>();
        private final List<Uri> asked = new ArrayList<>();

        void add(boolean video, long id, String name, long bucket, String bucketName, String path) {
            rows.add(new Object[] {video, id, name, bucket, bucketName, path, 1_700_000_000L + id, 1000L, 5000L, "64x48"});
        }

        /** The user agreed: the asked rows leave and the tables tell their watchers. */
        void agree() {
            for (Uri uri : asked) delete(uri, null, null);
            asked.clear();
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            boolean video = uri.getPathSegments().contains("video");
            List<String> columns = List.of("", "_id", "_display_name", "bucket_id", "bucket_display_name",
                    "relative_path", "date_added", "_size", "duration", "resolution");
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                if ((Boolean) row[0] != video || selection != null && !selection.equals("bucket_id='" + row[3] + "'")) continue;
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row[columns.indexOf(projection[i])];
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            boolean video = uri.getPathSegments().contains("video");
            long id = Long.parseLong(uri.getLastPathSegment());
            boolean removed = rows.removeIf(row -> (Boolean) row[0] == video && (Long) row[1] == id);
            getContext().getContentResolver().notifyChange(uri, null);
            return removed ? 1 : 0;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            ClipData uris = extras.getParcelable("clip_data");
            for (int i = 0; i < uris.getItemCount(); i++) asked.add(uris.getItemAt(i).getUri());
            Bundle result = new Bundle();
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                    new Intent(method), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
