package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.remoteconfig2.RemoteUrls;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import com.pritabex.camy.api.CameraController;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import session.SessionMonitor;

/** Background jobs that run from the app's start: remote config and alive polling. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    private CameraStub camera;

    @Before
    public void start() throws Exception {
        camera = CameraOnThisMachine.start();
        FromStart.firstRunPassed();
        // The shared tracker outlives a test: stop it (every camera of a run has the same address)
        CameraController.tracker.stop();
    }

    @After
    public void stop() {
        CameraController.tracker.stop();
        CameraOnThisMachine.stop(camera);
    }

    @Test
    public void remoteConfigFaqAddressReachesTheFaqScreen() throws Exception {
        File file = File.createTempFile("remote_config", ".json");
        Files.writeString(file.toPath(), "{\"camy_urls\": {\"faq\": \"http://127.0.0.1:9/from-config-faq.html\"}}");
        System.setProperty("camy.remoteconfig", file.getPath());
        RemoteUrls.INSTANCE.fetched = false;
        try {
            MainActivity main = FromStart.main().get();
            main.binding.drawerMenuFaq.performClick();
            android.webkit.WebView web = FromStart.next(main, FaqActivity.class).get().binding.webView;
            CameraOnThisMachine.await(() -> "http://127.0.0.1:9/from-config-faq.html".equals(shadowOf(web).getLastLoadedUrl()));
        } finally {
            System.clearProperty("camy.remoteconfig");
            file.delete();
        }
    }

    @Test
    public void thePreviewStartsAlivePollingWhichPausesInTheBackground() throws Exception {
        FromStart.phoneAddress("192.168.42.5");
        ActivityController<MainActivity> main = FromStart.main();
        assertSame(main.get(), SessionMonitor.resumedActivity);
        ActivityController<PreviewActivity> preview = FromStart.preview(main.get());
        CameraOnThisMachine.await(() -> camera.calls("alive") >= 2);

        main.pause();
        assertNull(SessionMonitor.resumedActivity);
        preview.pause().stop();
        main.stop();
        assertTrue(CamyApplication.isInBackground);
        Thread.sleep(1200);
        int polls = camera.calls("alive");
        int statusReads = camera.calls("device");
        Thread.sleep(2500);
        assertEquals(polls, camera.calls("alive"));

        // Back in the foreground: the preview hears the broadcast and reads the status, polling goes on
        preview.start().resume();
        CameraOnThisMachine.await(() -> camera.calls("device") > statusReads && camera.calls("alive") > polls);
        main.start().resume();
        assertSame(main.get(), SessionMonitor.resumedActivity);
    }
}
