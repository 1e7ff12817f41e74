package com.pritabex.camy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.viewmodel.CameraOnThisMachine;
import camera.CameraStub;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Steps of the settings jobs: from the app's start through the preview's "Setting" button. */
final class IntoSettings {

    /** SettingActivity opened from the preview, with the camera's settings arrived. */
    static SettingActivity open() throws Exception {
        SettingActivity settings = openFrom(preview());
        CameraOnThisMachine.await(() -> settings.settings != null);
        return settings;
    }

    static PreviewActivity preview() throws Exception {
        FromStart.phoneAddress("192.168.42.5");
        FromStart.firstRunPassed();
        return FromStart.preview(FromStart.main().get()).get();
    }

    static SettingActivity openFrom(PreviewActivity preview) {
        preview.findViewById(R.id.iv_settings_system).performClick();
        return FromStart.next(preview, SettingActivity.class).get();
    }

    /** A finger tap on the list's row at this position (the lists take taps by touch). */
    static void tap(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // a pause between taps, no double tap
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = (row.getLeft() + row.getRight()) / 2f, y = (row.getTop() + row.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger press on the middle of this view of the screen: the view must be shown, with a size, and on top. */
    static void press(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View screen = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int position) {
        tap(activity, R.id.recyclerview, position);
    }

    /** The finished sub-screen hands its result to the screen that started it. */
    static void returnTo(Activity parent, Activity sub) {
        assertTrue(sub.isFinishing());
        shadowOf(parent).receiveResult(sub.getIntent(), shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
    }

    /** Presses the dialog's action button (the one that reports 2). */
    static void confirm(FragmentActivity activity, String tag) throws Exception {
        CameraOnThisMachine.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.requireDialog().findViewById(R.id.tv_dialog_left_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void awaitDialog(FragmentActivity activity, String tag) throws Exception {
        CameraOnThisMachine.await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
    }

    /** A section of the camera's system settings as the stand-in now holds it. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> section(CameraStub camera, String name) {
        return (Map<String, Object>) camera.get("system").get(name);
    }

    /** Something done on the camera itself (not by the app), e.g. a face registered at the camera. */
    static void atTheCamera(CameraStub camera, String api, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + camera.port() + "/camy.cgi/" + api + ".json").openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().readAllBytes();
    }

    private IntoSettings() {}
}
