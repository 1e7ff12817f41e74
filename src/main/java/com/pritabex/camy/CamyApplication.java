/*
 * The application. It counts the started activities to know whether the app is in the
 * background: the pollers read isInBackground (app/polling/Poller.kt) and isPollingPaused
 * (app/viewmodel/StatusPollTask.kt). When the app comes back to the foreground it sends the local
 * broadcast com.pritabex.camy.action.app_return_to_foreground, which PreviewActivity and
 * GalleryActivity listen for. On create it also starts the remote config's app instance and the
 * crash and ANR reporting, as the libraries' start-up would, and the Facebook SDK (its ids are the
 * manifest's meta-data), as facebook-core's FacebookInitProvider would.
 */
package com.pritabex.camy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.FacebookSdk;

import platform.AppInstance;
import sdk.CrashReporting;

public class CamyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    public static final String ACTION_APP_RETURN_TO_FOREGROUND = "com.pritabex.camy.action.app_return_to_foreground";

    public static volatile boolean isInBackground;
    public static volatile boolean isPollingPaused;

    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        AppInstance.initializeApp(this);
        CrashReporting.start(this);
        FacebookSdk.sdkInitialize(this);
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1 && isInBackground) {
            isInBackground = false;
            isPollingPaused = false;
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_APP_RETURN_TO_FOREGROUND));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        // A rotation stops and starts the activity again: that is not going to the background
        if (startedActivities == 0 && !activity.isChangingConfigurations()) {
            isInBackground = true;
            isPollingPaused = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
