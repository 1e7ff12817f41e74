package com.pritabex.camy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Process;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import instrument.AnrReport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import sdk.CrashReporting;

/**
 * The app tells the screens when it returns to the foreground, and the pollers while it is in the
 * background; from its start, crashes and ANRs are recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class CamyApplicationTest {

    @Test
    public void returnToForegroundIsBroadcast() {
        List<String> received = new ArrayList<>();
        Context app = ApplicationProvider.getApplicationContext();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, new IntentFilter("com.pritabex.camy.action.app_return_to_foreground"));

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).create().start();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(received.isEmpty());
        screen.stop();
        assertTrue(CamyApplication.isInBackground);
        assertTrue(CamyApplication.isPollingPaused);

        screen.start();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(CamyApplication.isInBackground);
        assertFalse(CamyApplication.isPollingPaused);
        assertEquals(List.of("com.pritabex.camy.action.app_return_to_foreground"), received);
    }

    @Test
    public void fromTheStartACrashAndAnAnrAreRecorded() throws Exception {
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        });
        worker.start();
        worker.join();
        synchronized (CrashReporting.crashes) {
            assertTrue(CrashReporting.crashes.stream().anyMatch(crash -> "worker failed".equals(crash.payload)));
        }
        assertEquals(1, CrashReporting.nativeComponent.openedSessions.size());

        ActivityManager.ProcessErrorStateInfo anr = new ActivityManager.ProcessErrorStateInfo();
        anr.condition = ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING;
        anr.uid = Process.myUid();
        anr.shortMsg = "Input dispatching timed out";
        ProcessesInErrorState.processes = List.of(anr);
        try {
            boolean saved = false;
            for (long end = System.currentTimeMillis() + 30_000; !saved && System.currentTimeMillis() < end; Thread.sleep(50)) {
                synchronized (AnrReport.saved) {
                    saved = AnrReport.saved.stream().anyMatch(report -> anr.shortMsg.equals(report.cause));
                }
            }
            assertTrue(saved);
        } finally {
            ProcessesInErrorState.processes = null;
        }
    }
}
