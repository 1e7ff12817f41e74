/*
 * Records the arguments of an openSession call and replays them on the native component once a
 * deferred handle delivers it. The fields are captured at construction and passed on unchanged, so
 * the later open uses the original id, name, timestamp and settings.
 */
package app.crash.session;

import app.crash.model.SessionData;
import app.deferred.DeferredComponent;
import inject.DeferredHandle;

public final class DeferredOpenSession implements DeferredComponent.Handler<CrashlyticsNativeComponent> {

    public final String sessionId;
    public final String sessionName;
    public final long timestamp;
    public final SessionData settings;

    @Override
    public final void deliver(DeferredHandle<CrashlyticsNativeComponent> handle) {
        handle.get().openSession(sessionId, sessionName, timestamp, settings);
    }

    public DeferredOpenSession(
            String sessionId, String sessionName, long timestamp, SessionData settings) {
        this.sessionId = sessionId;
        this.sessionName = sessionName;
        this.timestamp = timestamp;
        this.settings = settings;
    }
}
