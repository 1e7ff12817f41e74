/*
 * Crash reporting stand-in (see stubs/crashlytics/README.md): a native crash component that records
 * the sessions it is asked to open, in memory, and reports them as its sessions.
 */
package app.crash.session;

import app.crash.model.SessionData;

import java.util.ArrayList;
import java.util.List;

public final class RecordingNativeComponent implements CrashlyticsNativeComponent {

    public final List<String> openedSessions = new ArrayList<>();

    @Override
    public synchronized boolean hasSession(String sessionId) {
        return openedSessions.contains(sessionId);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public synchronized void openSession(String sessionId, String sessionName, long timestamp, SessionData settings) {
        openedSessions.add(sessionId);
    }

    @Override
    public Command getSessionSettings(String sessionId) {
        return DeferredNativeSessionHandler.NO_OP;
    }
}
