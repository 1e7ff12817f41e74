package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.remoteconfig2.RemoteUrls;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import manual.ManualServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The drawer's pages from the main screen: connection guide, user manual, FAQ, terms info. */
@RunWith(RobolectricTestRunner.class)
public class DrawerPagesJobsTest {
    private File config;
    private MainActivity main;

    /** The remote config values the app fetches next: camy_urls as given. */
    private void remoteUrls(String camyUrls) throws Exception {
        Files.writeString(config.toPath(), "{\"camy_urls\": " + camyUrls + "}");
        System.setProperty("camy.remoteconfig", config.getPath());
        RemoteUrls.INSTANCE.fetched = false;
    }

    @Before
    public void start() throws Exception {
        config = File.createTempFile("remote_config", ".json");
        FromStart.firstRunPassed();
    }

    @After
    public void clear() {
        System.clearProperty("camy.remoteconfig");
        RemoteUrls.INSTANCE.fetched = false;
        config.delete();
    }

    @Test
    public void connectionGuidePagesToTheLastThenNextCloses() throws Exception {
        main = FromStart.main().get();
        main.binding.drawerMenuConnectionGuide.performClick();
        ConnectionGuideActivity guide = FromStart.next(main, ConnectionGuideActivity.class).get();
        ViewPager2 pager = guide.findViewById(R.id.vp_connection_guide);
        assertEquals(3, pager.getAdapter().getItemCount());
        View next = guide.findViewById(R.id.tv_connection_guide_next);
        assertEquals(View.INVISIBLE, next.getVisibility());
        int[] first = new int[2], last = new int[2]; // where the shown dot stands on the first and the last page
        guide.findViewById(R.id.iv_connection_guide_indicator1).getLocationInWindow(first);
        pager.setCurrentItem(2, true);
        for (int i = 0; i < 50 && next.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.iv_connection_guide_indicator3).getVisibility());
        guide.findViewById(R.id.iv_connection_guide_indicator3).getLocationInWindow(last);
        assertTrue(last[0] > first[0]);
        next.performClick();
        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
    }

    @Test
    public void manualForThePhoneLanguageIsDownloadedWithProgressAndOpened() throws Exception {
        Path folder = Files.createTempDirectory("manuals");
        Files.createDirectories(folder.resolve("en"));
        Files.createDirectories(folder.resolve("ko"));
        byte[] pdf = new byte[300_000];
        new java.util.Random(1).nextBytes(pdf);
        Files.write(folder.resolve("en/CAMY_EN.pdf"), pdf);
        Files.write(folder.resolve("ko/CAMY_KO.pdf"), new byte[10]);
        ManualServer server = ManualServer.start(0, folder);
        try {
            remoteUrls("{\"manual\": \"http://127.0.0.1:" + server.port() + "/manual/\"}");
            main = FromStart.main().get();
            main.binding.drawerMenuManual.performClick();
            java.util.List<String> shown = new java.util.ArrayList<>();
            // The label is watched from its screen's creation on: a quick download can end while the screen is set up.
            ((android.app.Application) FromStart.context()).registerActivityLifecycleCallbacks(new ShownTexts() {
                @Override public void onActivityPostCreated(android.app.Activity activity, android.os.Bundle state) {
                    ((TextView) activity.findViewById(R.id.tv_manual_progress)).addTextChangedListener(new TextWatcher() {
                        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
                        @Override public void afterTextChanged(Editable s) {
                            shown.add(s.toString());
                        }
                    });
                }
            });
            ManualActivity manual = FromStart.next(main, ManualActivity.class).get();
            FirstRunJobsTest.await(() -> shadowOf(manual).peekNextStartedActivity() != null);
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("[1-9][0-9]?%")));
            File saved = new File(manual.getExternalFilesDir(null), "Manual/en/manual_en.pdf");
            assertTrue(java.util.Arrays.equals(pdf, Files.readAllBytes(saved.toPath())));
            assertTrue(new File(manual.getCacheDir(), "download_cache/manual_en.pdf").isFile());
            Intent viewer = shadowOf(manual).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_VIEW, viewer.getAction());
            assertEquals("application/pdf", viewer.getType());
            assertTrue(viewer.getData().toString(), viewer.getData().toString().endsWith("/en/manual_en.pdf"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void manualMissingForThePhoneLanguageShowsTheFailure() throws Exception {
        Path folder = Files.createTempDirectory("manuals");
        Files.createDirectories(folder.resolve("ko"));
        Files.write(folder.resolve("ko/CAMY_KO.pdf"), new byte[10]);
        ManualServer server = ManualServer.start(0, folder);
        try {
            remoteUrls("{\"manual\": \"http://127.0.0.1:" + server.port() + "/manual/\"}");
            main = FromStart.main().get();
            main.binding.drawerMenuManual.performClick();
            ManualActivity manual = FromStart.next(main, ManualActivity.class).get();
            TextView progress = manual.findViewById(R.id.tv_manual_progress);
            FirstRunJobsTest.await(() -> progress.getText().length() > 0);
            assertEquals(manual.getString(R.string.manual_failed), progress.getText().toString());
            assertTrue(shadowOf(manual).peekNextStartedActivity() == null);
        } finally {
            server.stop();
        }
    }

    @Test
    public void faqLoadsTheRemoteFaqPage() throws Exception {
        remoteUrls("{\"faq\": \"http://127.0.0.1:9/faq.html\"}");
        main = FromStart.main().get();
        main.binding.drawerMenuFaq.performClick();
        FaqActivity faq = FromStart.next(main, FaqActivity.class).get();
        WebView web = faq.findViewById(R.id.web_view);
        FirstRunJobsTest.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("http://127.0.0.1:9/faq.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void termsInfoListsTheClausesAndOpensTheirPagesReadOnly() throws Exception {
        remoteUrls("{\"clause1\": \"http://127.0.0.1:9/terms.html\", \"clause2\": \"http://127.0.0.1:9/privacy.html\"}");
        main = FromStart.main().get();
        main.binding.drawerMenuTerms.performClick();
        ClauseInfoActivity info = FromStart.next(main, ClauseInfoActivity.class).get();
        RecyclerView list = info.findViewById(R.id.rv_clause_list);
        FirstRunJobsTest.await(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        ClauseDetailActivity detail = FromStart.next(info, ClauseDetailActivity.class).get();
        assertEquals("http://127.0.0.1:9/privacy.html", shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_clause_detail_agree).getVisibility());
    }

    /** Lifecycle callbacks that only watch a screen's creation. */
    abstract static class ShownTexts implements android.app.Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(android.app.Activity activity, android.os.Bundle state) {}
        @Override public void onActivityStarted(android.app.Activity activity) {}
        @Override public void onActivityResumed(android.app.Activity activity) {}
        @Override public void onActivityPaused(android.app.Activity activity) {}
        @Override public void onActivityStopped(android.app.Activity activity) {}
        @Override public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle state) {}
        @Override public void onActivityDestroyed(android.app.Activity activity) {}
    }
}
