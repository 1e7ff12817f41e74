package com.pritabex.camy;

import android.app.ActivityManager;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * The system's list of processes in an error state, which the host leaves empty: a test sets it.
 * It is the activity manager's shadow for every test (robolectric.properties), as the app's ANR
 * check keeps running from one test's app to the next.
 */
@Implements(ActivityManager.class)
public class ProcessesInErrorState extends ShadowActivityManager {
    static volatile List<ActivityManager.ProcessErrorStateInfo> processes;

    @Implementation
    protected List<ActivityManager.ProcessErrorStateInfo> getProcessesInErrorState() {
        return processes;
    }
}
