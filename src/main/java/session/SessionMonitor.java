/*
 * Keeps the activity that is in the foreground: resume records it, pause forgets it.
 */
package session;

import android.app.Activity;

public final class SessionMonitor {
    public static Activity resumedActivity;

    private SessionMonitor() {
    }

    public static void resume(Activity activity) {
        resumedActivity = activity;
    }

    public static void pause() {
        resumedActivity = null;
    }
}
