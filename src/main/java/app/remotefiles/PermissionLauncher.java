/*
 * A screen that can ask the user to allow a media store delete or write, given the system's
 * IntentSender (API 30 and later). Written from its callers (the gallery and its viewer).
 */
package app.remotefiles;

import android.content.IntentSender;

public interface PermissionLauncher {
    void requestDeleteAccess(IntentSender intentSender);

    void requestWriteAccess(IntentSender intentSender);
}
