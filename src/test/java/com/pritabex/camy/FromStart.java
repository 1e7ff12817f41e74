package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import app.util.PreferenceHelper;
import java.net.InetAddress;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The app from its start, as a user meets it: the phone's Wi-Fi address, the first-run steps
 * already passed, MainActivity resumed, and the screens it opens built from the intents it starts.
 * Camera tests start the camera stand-in first (app.viewmodel.CameraOnThisMachine).
 */
public final class FromStart {

    public static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** The phone joins a network with this address (192.168.42.x is the camera's Wi-Fi). */
    public static void phoneAddress(String ip) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName(ip));
        shadowOf((WifiManager) context().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** Permissions granted, terms agreed and the tutorial passed, as after the first run. */
    public static void firstRunPassed() {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        PreferenceHelper.putBoolean(context(), "permission_page_passed", true);
        PreferenceHelper.putBoolean(context(), "optional_permissions_asked", true);
        android.preference.PreferenceManager.getDefaultSharedPreferences(context()).edit().putInt("clause_agreed_version", 20211124).apply();
        PreferenceHelper.putBoolean(context(), "main_tutorial_passed", true);
    }

    /**
     * MainActivity resumed; the host's media player reads every clip as 5 s long. Each test has its
     * own storage folders, but FileProvider keeps the roots it first met in a static cache that
     * outlives a test in this host (a device's new process starts without it), so it is emptied.
     */
    public static ActivityController<MainActivity> main() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Builds and resumes the activity that the given one started last, from its intent. */
    public static <T extends android.app.Activity> ActivityController<T> next(android.app.Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** On the camera's Wi-Fi, the title's camera button on the main screen opens the live preview. */
    public static ActivityController<PreviewActivity> preview(MainActivity main) {
        main.getMainLayout().titleLayout.extra.performClick();
        return next(main, PreviewActivity.class);
    }

    /**
     * After the first run, on the camera's Wi-Fi: the preview opened from the main screen, with the
     * camera's first status shown (the camera stand-in runs).
     */
    public static PreviewActivity previewOnTheCamera() throws Exception {
        firstRunPassed();
        phoneAddress("192.168.42.5");
        PreviewActivity preview = preview(main().get()).get();
        app.viewmodel.CameraOnThisMachine.await(() -> preview.getStatusLayout().getStatus() != null);
        return preview;
    }

    /**
     * A finger drags a wheel (a vertical list) this many rows, up to later values or down to earlier
     * ones, slowly, and lets go where it stopped.
     */
    static void drag(android.view.View wheel, float rows) {
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        float from = y - Math.signum(rows) * (android.view.ViewConfiguration.get(wheel.getContext()).getScaledTouchSlop() + 1); // where the list starts to follow
        float to = from - rows * ((android.view.ViewGroup) wheel).getChildAt(0).getHeight();
        long t = android.os.SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 0; i < 20; i++) {
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50 + 50 * i, android.view.MotionEvent.ACTION_MOVE, x, i < 10 ? from + (to - from) * i / 9 : to, 0));
        }
        wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1050, android.view.MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    private FromStart() {}
}
