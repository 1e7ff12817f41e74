package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.pritabex.camy.livestreaming.FacebookLoginActivity;
import com.pritabex.camy.livestreaming.FacebookStreamKeyActivity;
import com.pritabex.camy.livestreaming.TwitchLoginActivity;
import com.pritabex.camy.livestreaming.TwitchStreamKeyActivity;
import com.pritabex.camy.livestreaming.YoutubeLoginActivity;
import com.pritabex.camy.livestreaming.YoutubeStreamKeyActivity;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.util.PreferenceHelper;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import platforms.PlatformsStub;

/**
 * YouTube, Twitch, Facebook: sign in, then the user, stream key and URL come over HTTP
 * from the platforms' stand-in into the preferences and the settings screen; log out of each.
 * The platforms' own sign-in screens can't run here: the test hands their result back to the
 * activity the way the sign-in library (or the web login's redirect) would.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamSignInTest {

    private PlatformsStub platforms;

    @Before
    public void start() throws Exception {
        platforms = PlatformsStub.start(0);
        System.setProperty("camy.platforms", "http://127.0.0.1:" + platforms.port() + "/");
        FromStart.firstRunPassed();
    }

    @After
    public void stop() {
        System.clearProperty("camy.platforms");
        platforms.stop();
    }

    /** Main screen -> drawer "streaming" -> the platform's button -> its settings screen. */
    private static ActivityController<LiveStreamSettingsActivity> settings(int button) {
        MainActivity main = FromStart.main().get();
        main.findViewById(R.id.tv_drawer_menu_streaming).performClick();
        LiveStreamSelectActivity select = FromStart.next(main, LiveStreamSelectActivity.class).get();
        select.findViewById(button).performClick();
        return FromStart.next(select, LiveStreamSettingsActivity.class);
    }

    /** The finished activity's result goes back to the one that started it. */
    private static void returnResult(Activity finished, Intent started, Activity to) throws Exception {
        CameraOnThisMachine.await(finished::isFinishing);
        shadowOf(to).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String pref(String key) {
        return PreferenceHelper.getSharedPreference(FromStart.context(), key, "");
    }

    private static String shownName(LiveStreamSettingsActivity settings) {
        return ((TextView) settings.findViewById(R.id.tv_display_name)).getText().toString();
    }

    /** Logout, confirmed. */
    private static void logOut(LiveStreamSettingsActivity settings) {
        settings.findViewById(R.id.tv_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("cancel");
        TextView logout = confirm.requireDialog().findViewById(R.id.tv_dialog_left_button);
        assertEquals(settings.getString(R.string.logout), logout.getText().toString());
        logout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void youtubeSignInSavesTheUserAndStreamKeyAndLogoutClearsThem() throws Exception {
        ActivityController<LiveStreamSettingsActivity> settings = settings(R.id.tv_live_stream_youtube);
        ActivityController<YoutubeStreamKeyActivity> key = FromStart.next(settings.get(), YoutubeStreamKeyActivity.class);
        ActivityController<YoutubeLoginActivity> login = FromStart.next(key.get(), YoutubeLoginActivity.class);
        login.get().findViewById(R.id.tv_youtube_sign_in).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent signIn = shadowOf(login.get()).getNextStartedActivity();

        String code = platforms.signIn("youtube", "Ann");
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g1\",\"expirationTime\":\"4102444800\","
                + "\"obfuscatedIdentifier\":\"g1\",\"grantedScopes\":[],\"serverAuthCode\":\"" + code + "\"}");
        shadowOf(login.get()).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        returnResult(login.get(), login.getIntent(), key.get());
        returnResult(key.get(), key.getIntent(), settings.get());

        assertEquals(Activity.RESULT_OK, shadowOf(key.get()).getResultCode());
        assertEquals(platforms.streamKeyOf("Ann"), pref("youtube_stream_key"));
        assertEquals("Ann", pref("youtube_user_name"));
        assertTrue(pref("youtube_stream_url").startsWith("rtmp://"));
        assertEquals("Ann", shownName(settings.get()));

        logOut(settings.get());
        CameraOnThisMachine.await(settings.get()::isFinishing);
        assertEquals(992, shadowOf(settings.get()).getResultCode());
        assertEquals("", pref("youtube_stream_key"));
    }

    @Test
    public void turningTheScreenWhileTheKeyScreenIsOpenDoesNotOpenItAgain() throws Exception {
        ActivityController<LiveStreamSettingsActivity> settings = settings(R.id.tv_live_stream_youtube);
        FromStart.next(settings.get(), YoutubeStreamKeyActivity.class);
        // The key screen goes on to its sign-in screen; only what the turned screen starts counts.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(settings.get()).clearNextStartedActivities();
        settings.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(settings.get()).getNextStartedActivity());
    }

    @Test
    public void twitchSignInSavesTheUserAndStreamKeyAndLogoutRevokesTheToken() throws Exception {
        MainActivity main = FromStart.main().get();
        main.findViewById(R.id.tv_drawer_menu_streaming).performClick();
        LiveStreamSelectActivity select = FromStart.next(main, LiveStreamSelectActivity.class).get();
        // The select screen offers no Twitch yet; its settings screen is opened as for the others.
        Intent twitch = new Intent(select, LiveStreamSettingsActivity.class).putExtra("streaming_type", "twitch");
        ActivityController<LiveStreamSettingsActivity> settings = org.robolectric.Robolectric.buildActivity(LiveStreamSettingsActivity.class, twitch).setup();
        ActivityController<TwitchStreamKeyActivity> key = FromStart.next(settings.get(), TwitchStreamKeyActivity.class);
        ActivityController<TwitchLoginActivity> login = FromStart.next(key.get(), TwitchLoginActivity.class);
        // The key screen's requests are watched on their way out.
        List<okhttp3.Request> sent = new java.util.ArrayList<>();
        java.lang.reflect.Field client = TwitchStreamKeyActivity.class.getField("httpClient");
        client.setAccessible(true);
        client.set(key.get(), key.get().httpClient.newBuilder().addInterceptor(chain -> {
            sent.add(chain.request());
            return chain.proceed(chain.request());
        }).build());

        String code = platforms.signIn("twitch", "Bob");
        login.get().handleRedirectUrl(login.get().getString(R.string.live_streaming_auth_redirect_url)
                + "?code=" + code + "&state=" + login.get().stateLazy.getValue());
        returnResult(login.get(), login.getIntent(), key.get());
        returnResult(key.get(), key.getIntent(), settings.get());

        assertEquals(Activity.RESULT_OK, shadowOf(key.get()).getResultCode());
        // The code is exchanged with the client secret in the body, not in the URL.
        assertTrue(sent.get(0).url().encodedPath().endsWith("/oauth2/token"));
        assertNull(sent.get(0).url().query());
        assertEquals(platforms.streamKeyOf("Bob"), pref("twitch_stream_key"));
        assertEquals("Bob", shownName(settings.get()));
        assertTrue(platforms.isSignedIn("Bob"));

        logOut(settings.get());
        CameraOnThisMachine.await(() -> !platforms.isSignedIn("Bob"));
        assertEquals("", pref("twitch_access_token"));
    }

    /** Drawer, Facebook, and its sign-in handed back for a new user of the stand-in. */
    private ActivityController<LiveStreamSettingsActivity> facebookSignedIn(String name) throws Exception {
        ActivityController<LiveStreamSettingsActivity> settings = settings(R.id.tv_live_stream_facebook);
        ActivityController<FacebookStreamKeyActivity> key = FromStart.next(settings.get(), FacebookStreamKeyActivity.class);
        ActivityController<FacebookLoginActivity> login = FromStart.next(key.get(), FacebookLoginActivity.class);

        String token = platforms.signIn("facebook", name);
        AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), "fb-cy", List.of("publish_video"), null, null,
                AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, new Date(), null);
        AccessToken.setCurrentAccessToken(accessToken);
        login.get().onSuccess(new LoginResult(accessToken, null, Set.of("publish_video"), Set.of()));
        returnResult(login.get(), login.getIntent(), key.get());
        returnResult(key.get(), key.getIntent(), settings.get());
        assertEquals(Activity.RESULT_OK, shadowOf(key.get()).getResultCode());
        return settings;
    }

    @Test
    public void facebookSignInSavesTheUserAndLiveVideoAndLogoutRevokesThePermissions() throws Exception {
        ActivityController<LiveStreamSettingsActivity> settings = facebookSignedIn("Cy");
        assertEquals("Cy", pref("facebook_user_name"));
        assertEquals(platforms.streamKeyOf("Cy"), pref("facebook_stream_key"));
        assertEquals("rtmps://127.0.0.1:1936/rtmp/", pref("facebook_stream_url"));
        assertEquals("Cy", shownName(settings.get()));
        assertTrue(platforms.isSignedIn("Cy"));

        logOut(settings.get());
        CameraOnThisMachine.await(() -> !platforms.isSignedIn("Cy"));
        assertEquals("", pref("facebook_user_name"));
        CameraOnThisMachine.await(() -> !AccessToken.isCurrentAccessTokenActive()); // the SDK logs out on the revoke's reply
    }

    @Test
    public void onTheCameraWifiTheCameraStreamsToTheFacebookLiveVideo() throws Exception {
        CameraStub camera = CameraOnThisMachine.start();
        try {
            FromStart.phoneAddress("192.168.42.5");
            LiveStreamSettingsActivity settings = facebookSignedIn("Di").get();
            LiveStreamStartTest.type(settings, R.id.et_ssid, "home");
            LiveStreamStartTest.type(settings, R.id.et_pw, "secret99");
            settings.findViewById(R.id.tv_settings_done).performClick();
            LiveStreamStartTest.press(settings, "setting", settings.getString(R.string.setting_done));

            CameraOnThisMachine.await(settings::isFinishing);
            Map<?, ?> sent = (Map<?, ?>) camera.get("system").get("live_streaming");
            assertEquals("rtmps://127.0.0.1:1936/rtmp/", sent.get("url"));
            assertEquals(platforms.streamKeyOf("Di"), sent.get("key"));
            assertEquals("facebook", sent.get("platform"));
        } finally {
            CameraOnThisMachine.stop(camera);
        }
    }
}
