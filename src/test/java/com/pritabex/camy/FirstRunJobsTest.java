package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.remoteconfig2.RemoteUrls;
import app.util.PreferenceHelper;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** First-run permissions, terms agreement, the main-screen tutorial, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunJobsTest {

    @After
    public void clearConfig() {
        System.clearProperty("camy.remoteconfig");
        RemoteUrls.INSTANCE.fetched = false;
    }

    /** Hands the result the finished screen set back to the screen that opened it. */
    static void back(Activity opener, ActivityController<? extends Activity> screen) {
        assertTrue(screen.get().isFinishing());
        ShadowActivity shadow = shadowOf(screen.get());
        shadowOf(opener).receiveResult(screen.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the permission request the activity made last, granting all. */
    static void grantRequested(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission request", request);
        shadowOf((Application) FromStart.context()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper (the remote config fetch answers on it) until the condition holds. */
    static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        app.viewmodel.CameraOnThisMachine.await(condition);
    }

    @Test
    public void freshInstallExplainsThenAsksStorageAndLocationThenGoesToTheTerms() {
        MainActivity main = FromStart.main().get();
        ActivityController<PermissionInfoActivity> info = FromStart.next(main, PermissionInfoActivity.class);
        info.get().findViewById(R.id.tv_permission_info_confirm).performClick();
        back(main, info);
        assertTrue(PreferenceHelper.getBoolean(main, "permission_page_passed", false));

        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        grantRequested(main);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        grantRequested(main);
        assertTrue(PreferenceHelper.getBoolean(main, "optional_permissions_asked", false));
        FromStart.next(main, ClauseAgreementActivity.class);
    }

    @Test
    public void refusedStorageOffersTheSettingsPageAndItsCancelGoesOnToTheTerms() throws Exception {
        MainActivity main = FromStart.main().get();
        ActivityController<PermissionInfoActivity> info = FromStart.next(main, PermissionInfoActivity.class);
        info.get().findViewById(R.id.tv_permission_info_confirm).performClick();
        back(main, info);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                java.util.stream.IntStream.generate(() -> PackageManager.PERMISSION_DENIED).limit(request.requestedPermissions.length).toArray());
        shadowOf(Looper.getMainLooper()).idle();
        app.dialog.OptionDialogFragment notice = (app.dialog.OptionDialogFragment) main.getSupportFragmentManager().findFragmentByTag("app_notice");
        assertEquals(main.getString(R.string.common_message_permission_required_failure), notice.dialogData.body);
        String cancel = main.getString(android.R.string.cancel);
        GalleryRun.find(notice.requireView(), v -> v instanceof TextView && v.isShown() && cancel.contentEquals(((TextView) v).getText()) && v.hasOnClickListeners()).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FromStart.next(main, ClauseAgreementActivity.class);
    }

    @Test
    public void termsListTheRemoteClausesAndAgreeingStoresTheVersionAndOpensTheMainScreen() throws Exception {
        File config = File.createTempFile("remote_config", ".json");
        Files.writeString(config.toPath(), "{\"camy_urls\": {\"clause1\": \"http://127.0.0.1:9/terms.html\","
                + " \"clause2\": \"http://127.0.0.1:9/privacy.html\"}}");
        System.setProperty("camy.remoteconfig", config.getPath());
        RemoteUrls.INSTANCE.fetched = false;
        FromStart.firstRunPassed();
        PreferenceManager.getDefaultSharedPreferences(FromStart.context()).edit().remove("clause_agreed_version").commit();
        PreferenceHelper.putBoolean(FromStart.context(), "main_tutorial_passed", false);

        MainActivity main = FromStart.main().get();
        ActivityController<ClauseAgreementActivity> terms = FromStart.next(main, ClauseAgreementActivity.class);
        RecyclerView list = terms.get().findViewById(R.id.rv_clause_list);
        await(() -> list.getChildCount() == 2);
        TextView first = list.getChildAt(0).findViewById(R.id.tv_clause_item);
        Spanned text = (Spanned) first.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(first);
        ActivityController<ClauseDetailActivity> detail = FromStart.next(terms.get(), ClauseDetailActivity.class);
        assertEquals("http://127.0.0.1:9/terms.html", shadowOf((WebView) detail.get().findViewById(R.id.web_view)).getLastLoadedUrl());
        detail.get().findViewById(R.id.tv_clause_detail_agree).performClick();
        back(terms.get(), detail);
        assertTrue(list.getChildAt(0).isSelected());
        assertFalse(terms.get().findViewById(R.id.tv_clause_agree).isEnabled());

        list.getChildAt(1).performClick();
        assertTrue(terms.get().findViewById(R.id.tv_clause_agree).isEnabled());
        terms.get().findViewById(R.id.tv_clause_agree).performClick();
        back(main, terms);
        assertEquals(20211124, PreferenceHelper.getInt(main, "clause_agreed_version", 0));
        assertNull("main screen not started", main.binding.tutorialStub.getParent());
    }

    @Test
    public void leavingTheTermsWithoutAgreeingKeepsTheMainScreenWaiting() throws Exception {
        FromStart.firstRunPassed();
        PreferenceManager.getDefaultSharedPreferences(FromStart.context()).edit().remove("clause_agreed_version").commit();
        PreferenceHelper.putBoolean(FromStart.context(), "main_tutorial_passed", false);
        MainActivity main = FromStart.main().get();
        ActivityController<ClauseAgreementActivity> terms = FromStart.next(main, ClauseAgreementActivity.class);
        terms.get().onBackPressed();
        back(main, terms);
        assertEquals(0, PreferenceHelper.getInt(main, "clause_agreed_version", 0));
        assertNotNull("main screen started", main.binding.tutorialStub.getParent());
    }

    @Test
    public void tutorialShowsOnceAndDontShowAgainIsStored() {
        FromStart.firstRunPassed();
        PreferenceHelper.putBoolean(FromStart.context(), "main_tutorial_passed", false);
        MainActivity main = FromStart.main().get();
        assertNull(main.binding.tutorialStub.getParent());
        assertNotNull(main.findViewById(R.id.cl_dialog));
        main.findViewById(R.id.cl_do_not_show_again).performClick();
        main.findViewById(R.id.tv_close).performClick();
        assertNull(main.findViewById(R.id.cl_dialog));
        assertTrue(PreferenceHelper.getBoolean(main, "main_tutorial_passed", false));

        MainActivity again = FromStart.main().get();
        assertNotNull(again.binding.tutorialStub.getParent());
    }
}
