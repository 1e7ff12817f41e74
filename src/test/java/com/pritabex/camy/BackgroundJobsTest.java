package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import app.remoteconfig2.RemoteUrls;
import app.viewmodel.CameraOnThisMachine;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Background jobs that run from the app's start: remote config (J54), crash reporting (J55), alive polling (J56). */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    @Test
    public void remoteConfigFaqAddressReachesTheFaqScreen() throws Exception {
        File file = File.createTempFile("remote_config", ".json");
        Files.writeString(file.toPath(), "{\"camy_urls\": {\"faq\": \"http://127.0.0.1:9/from-config-faq.html\"}}");
        System.setProperty("camy.remoteconfig", file.getPath());
        RemoteUrls.INSTANCE.fetched = false;
        try {
            FromStart.firstRunPassed();
            MainActivity main = FromStart.main().get();
            main.binding.drawerMenuFaq.performClick();
            WebView web = FromStart.next(main, FaqActivity.class).get().binding.webView;
            CameraOnThisMachine.await(() -> "http://127.0.0.1:9/from-config-faq.html".equals(shadowOf(web).getLastLoadedUrl()));
        } finally {
            System.clearProperty("camy.remoteconfig");
            file.delete();
        }
    }
}
