package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import app.gallery2.EditListItem;
import app.gallery2.GalleryItem;
import app.gallery2.MainHeaderVideoItem;
import app.preset.MediaSource;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.pritabex.camy.service.CamyConnectivityService;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;

/** The main screen's content from the app's start: header carousel, panels (the My Edit strip lays out and takes a tap), connection watch, cover settings. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    private File downloads;

    @Before
    public void start() throws Exception {
        FromStart.firstRunPassed();
        downloads = FromStart.context().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    private void download(String name) throws Exception {
        Files.write(new File(downloads, name).toPath(), new byte[100]);
    }

    private static void headerType(int type) {
        PreferenceManager.getDefaultSharedPreferences(FromStart.context()).edit().putInt("header_video_type", type).commit();
    }

    private static List<MediaSource> cards(MainActivity main) throws InterruptedException {
        FirstRunJobsTest.await(() -> main.headerVideoAdapter.items.size() == 5);
        return main.headerVideoAdapter.items.stream().map(item -> item.data).collect(Collectors.toList());
    }

    @Test
    public void carouselPlaysOwnDownloadsFirstThenSamplesFromTheCurrentPage() throws Exception {
        download("V1.mp4");
        headerType(2);
        MainActivity main = FromStart.main().get();
        List<MediaSource> cards = cards(main);
        assertEquals(1, cards.stream().filter(c -> c instanceof MediaSource.FileUri
                && ((MediaSource.FileUri) c).uriString.endsWith("/V1.mp4")).count());
        assertEquals(4, cards.stream().filter(c -> c instanceof MediaSource.RawResource).count());
        int page = main.getMainLayout().headerPager.getCurrentItem();
        MainHeaderVideoItem current = main.headerVideoAdapter.getItem(page);
        assertTrue(current.isActive);
        assertEquals(current.mediaIndex, main.getMainLayout().videoProgressBinding.getRoot().getTag());
    }

    @Test
    public void headerProgressFillsAsTheVideoPlays() throws Exception {
        MainActivity main = FromStart.main().get();
        ProgressBar bar = main.getMainLayout().videoProgressBinding.progressBar;
        FirstRunJobsTest.await(() -> bar.getProgress() == bar.getMax()); // full at the end of the playing video
    }

    @Test
    public void panelsListOwnEditsAndRecentDownloadsOrSamplesWhenEmpty() throws Exception {
        MainActivity empty = FromStart.main().get();
        FirstRunJobsTest.await(() -> empty.videoListAdapter.getCurrentList().size() == 8);
        assertTrue(empty.videoListAdapter.getCurrentList().get(4) instanceof EditListItem.SampleVideo);

        download("ai_1.mp4");
        download("V1.mp4");
        MainActivity main = FromStart.main().get();
        FirstRunJobsTest.await(() -> main.videoListAdapter.getCurrentList().size() == 4);
        List<EditListItem> sections = main.videoListAdapter.getCurrentList();
        GalleryItem edit = ((EditListItem.MyEditList) sections.get(1)).items.get(0);
        assertEquals("ai_1.mp4", ((GalleryItem.ThumbnailItem) edit).file.name);
        assertEquals("V1.mp4", ((EditListItem.RecentVideo) sections.get(3)).file.name);
        assertEquals(View.VISIBLE, main.getMainLayout().contentList.getVisibility());
    }

    @Test
    public void myEditStripShowsTheAddTileWhichOpensTheGalleryToPickVideos() throws Exception {
        download("V1.mp4");
        MainActivity main = FromStart.main().get();
        // The strip is a row of the main list: it shows once the list has bound it.
        FirstRunJobsTest.await(() -> main.findViewById(R.id.my_edit_recyclerview) != null
                && ((RecyclerView) main.findViewById(R.id.my_edit_recyclerview)).getChildCount() > 0);
        ((RecyclerView) main.findViewById(R.id.my_edit_recyclerview)).getChildAt(0).performClick();
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(2, gallery.getIntExtra("gallery_entry", 0));
    }

    @Test
    public void wifiChangesAndNewDownloadsReachTheMainScreen() throws Exception {
        FromStart.phoneAddress("10.0.0.7");
        ActivityController<MainActivity> controller = FromStart.main();
        MainActivity main = controller.get();
        assertEquals(View.VISIBLE, main.getConnectionMessageView().getVisibility());

        Intent started = shadowOf((Application) FromStart.context()).getNextStartedService();
        assertEquals(CamyConnectivityService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(CamyConnectivityService.class, started).create().startCommand(0, 1);
        FromStart.phoneAddress("192.168.42.5");
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).getNetworkCallbacks().iterator().next().onAvailable(ShadowNetwork.newInstance(3));
        FirstRunJobsTest.await(() -> main.getConnectionMessageView().getVisibility() == View.GONE);
        assertTrue(main.getMainLayout().titleLayout.extra.isSelected());

        controller.pause();
        download("V2.mp4");
        FirstRunJobsTest.await(() -> main.pendingVideoRefresh);
        controller.resume();
        FirstRunJobsTest.await(() -> main.videoListAdapter.getCurrentList().size() == 4
                && main.videoListAdapter.getCurrentList().get(3) instanceof EditListItem.RecentVideo);
        assertFalse(main.pendingVideoRefresh);
    }

    @Test
    public void coverSettingsSamplesOnlyReloadsTheCarousel() throws Exception {
        download("V1.mp4");
        headerType(2);
        MainActivity main = FromStart.main().get();
        assertTrue(cards(main).stream().anyMatch(c -> c instanceof MediaSource.FileUri));

        main.binding.drawerMenuCoverSettings.performClick();
        ActivityController<HeaderVideoSettingsActivity> settings = FromStart.next(main, HeaderVideoSettingsActivity.class);
        settings.get().findViewById(R.id.tv_header_video_type_1).performClick();
        settings.get().findViewById(R.id.tv_header_video_done).performClick();
        FirstRunJobsTest.back(main, settings);
        FirstRunJobsTest.await(() -> main.headerVideoAdapter.items.stream().allMatch(c -> c.data instanceof MediaSource.RawResource));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(main).getInt("header_video_type", 0));
    }
}
