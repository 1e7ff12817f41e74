package com.pritabex.camy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import app.gallery2.AiAudioItem;
import app.gallery2.DropdownItem;
import app.preset.AiEditPreview;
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

/**
 * Picked app-album videos of 5 s or more make an AI video in the cache, which the viewer opens, at the
 * length, resolution and music picked from the screen's lists.
 */
@RunWith(RobolectricTestRunner.class)
public class AiEditTest {
    private CameraStub camera;
    private File downloads;

    @Before
    public void start() throws Exception {
        camera = GalleryRun.start();
        downloads = FromStart.context().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    @After
    public void stop() {
        GalleryRun.stop(camera);
    }

    /** A clip in the app album, which the phone's metadata reader reads as this long, in 1080p. */
    private void clip(String name, long millis, byte[] bytes) throws Exception {
        File file = new File(downloads, name);
        Files.write(file.toPath(), bytes);
        DataSource source = DataSource.toDataSource(Uri.fromFile(file).toString());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
    }

    @Test
    public void twoLongEnoughClipsMakeAnAiVideoThatTheViewerOpens() throws Exception {
        // The clips are downloaded while the main screen is open.
        MainActivity main = FromStart.main().get();
        clip("CAMY0001.MP4", 6000, new byte[] {1, 2, 3});
        clip("CAMY0002.MP4", 7000, new byte[] {4, 5});
        GalleryActivity gallery = GalleryRun.fromDrawer(main);
        GalleryRun.album(gallery, GalleryFile.AlbumType.CamyApp);
        GalleryRun.pick(gallery, "CAMY0001.MP4");
        GalleryRun.slot(gallery, "CAMY0002.MP4").performClick();
        gallery.getEditBottomMenuLayout().ivMakeAi.performClick();
        EditAIActivity edit = FromStart.next(gallery, EditAIActivity.class).get();

        // As a phone's player does, calls in the wrong state (the music player holds no track) only report an error.
        shadowOf(EditAIActivity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // The length, resolution and music are picked from their lists' rows. The host's player reads no
        // track: it gets a 1 s track of its own when made.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(DataSource.toDataSource("music")));
        edit.binding.tvDuration.performClick();
        GalleryRun.rows(edit.binding.rvDuration, v -> v.getTag() instanceof DropdownItem && ((DropdownItem) v.getTag()).value == 30).get(0).performClick();
        edit.binding.tvResolution.performClick();
        GalleryRun.rows(edit.binding.rvResolution, v -> v.getTag() instanceof DropdownItem && ((DropdownItem) v.getTag()).value == 720).get(0).performClick();
        GalleryRun.rows(edit.binding.rvAiAudio, v -> v.getTag() instanceof AiAudioItem && ((AiAudioItem) v.getTag()).bgm != null
                && "sparkling.aac".equals(((AiAudioItem) v.getTag()).bgm.getFileName())).get(0).performClick();
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000);
        edit.binding.btnMake.performClick();
        // The phone's media scanner is handed the new video; when it reports the scan done, the viewer opens.
        CameraOnThisMachine.await(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        String path = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        new app.ui.MediaScanCompletedListener(path, edit).onScanCompleted(path, Uri.fromFile(new File(path)));
        GalleryViewerActivity viewer = FromStart.next(edit, GalleryViewerActivity.class).get();
        File made = viewer.getCurrentFolderInfo().file;
        assertEquals(new File(edit.getCacheDir(), "ai_edit_cache"), made.getParentFile());
        assertTrue(made.getName().matches("ai_\\d{8}_\\d{6}\\.mp4"));
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(made.toPath()));
        // The watermark clip handed to the clip maker is copied whole from the app's assets.
        assertTrue(new File(made.getParentFile(), "ai_watermark.mp4").length() > 0);
        // The clip maker was handed the picked length and resolution, and the picked track was copied for it.
        assertTrue(ShadowLog.getLogsForTag("ai mergeAudioVideo").stream().anyMatch(log -> log.msg.contains("maketime: 30 selectedResolution: 720")));
        assertTrue(new File(made.getParentFile(), "sparkling.aac").length() > 0);
    }

    /** From the main screen's drawer: the app album's one 6 s clip is picked in the gallery. */
    private GalleryActivity galleryWithOneClipPicked() throws Exception {
        MainActivity main = FromStart.main().get();
        clip("CAMY0001.MP4", 6000, new byte[] {1});
        GalleryActivity gallery = GalleryRun.fromDrawer(main);
        GalleryRun.album(gallery, GalleryFile.AlbumType.CamyApp);
        GalleryRun.pick(gallery, "CAMY0001.MP4");
        return gallery;
    }

    @Test
    public void theResolutionAndLengthButtonsShowTheClosedListArrowBeforeAnyToggleAndAfterALengthIsPicked() throws Exception {
        GalleryActivity gallery = galleryWithOneClipPicked();
        gallery.getEditBottomMenuLayout().ivMakeAi.performClick();
        EditAIActivity edit = FromStart.next(gallery, EditAIActivity.class).get();
        for (android.widget.TextView button : new android.widget.TextView[] {edit.binding.tvResolution, edit.binding.tvDuration}) {
            assertEquals(R.drawable.arrow_down, shadowOf(button.getCompoundDrawablesRelative()[2]).getCreatedFromResId());
        }
        edit.binding.tvDuration.performClick();
        GalleryRun.rows(edit.binding.rvDuration, v -> v.getTag() instanceof DropdownItem && ((DropdownItem) v.getTag()).value == 30).get(0).performClick();
        assertTrue(arrow(edit.binding.tvResolution).sameAs(arrow(edit.binding.tvDuration)));
    }

    /** The picture at the end of a list's button. */
    private static android.graphics.Bitmap arrow(android.widget.TextView button) {
        return ((android.graphics.drawable.BitmapDrawable) button.getCompoundDrawablesRelative()[2]).getBitmap();
    }

    @Test
    public void aTooShortClipOrTooLittleSpaceIsRefusedWithItsMessage() throws Exception {
        MainActivity main = FromStart.main().get();
        clip("CAMY0001.MP4", 3000, new byte[] {1});
        clip("CAMY0002.MP4", 6000, new byte[] {2});
        GalleryActivity gallery = GalleryRun.fromDrawer(main);
        GalleryRun.album(gallery, GalleryFile.AlbumType.CamyApp);
        GalleryRun.pick(gallery, "CAMY0001.MP4");
        gallery.getEditBottomMenuLayout().ivMakeAi.performClick();
        assertEquals(gallery.getAiEditMessage(), GalleryRun.dialog(gallery, "app_confirm"));
        assertTrue(gallery.getAiEditMessage().contains("1 to 10")); // the rule: 1 to 10 clips of at least 5 s

        GalleryRun.slot(gallery, "CAMY0001.MP4").performClick();
        GalleryRun.slot(gallery, "CAMY0002.MP4").performClick();
        gallery.getEditBottomMenuLayout().ivMakeAi.performClick();
        EditAIActivity edit = FromStart.next(gallery, EditAIActivity.class).get();
        shadowOf(EditAIActivity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 100, 100);
        edit.binding.btnMake.performClick();
        assertEquals(edit.getString(R.string.app_insufficient_capacity), GalleryRun.dialog(edit, "app_insufficient_capacity"));
    }

    @Test
    public void closingTheFirstOfTwoOpenEditScreensLeavesTheOtherOnesMusicPlayerWorking() throws Exception {
        GalleryActivity gallery = galleryWithOneClipPicked();
        // A second tap on the button opens a second edit screen over the first one.
        gallery.getEditBottomMenuLayout().ivMakeAi.performClick();
        gallery.getEditBottomMenuLayout().ivMakeAi.performClick();
        ActivityController<EditAIActivity> first = FromStart.next(gallery, EditAIActivity.class);
        first.pause().stop();
        ActivityController<EditAIActivity> second = FromStart.next(gallery, EditAIActivity.class);
        shadowOf(EditAIActivity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // The system ends the hidden first screen; the one on top then leaves the foreground.
        first.destroy();
        second.pause();
    }
}
