/*
 * Crash reporting stand-in (see stubs/crashlytics/README.md): the native crash component.
 */
package app.crash.session;

import app.crash.model.SessionData;

public interface CrashlyticsNativeComponent {

    boolean hasSession(String sessionId);

    boolean isReady();

    void openSession(String sessionId, String sessionName, long timestamp, SessionData settings);

    Command getSessionSettings(String sessionId);
}
