/*
 * Stands in for a CrashlyticsNativeComponent that may become available later. The constructor
 * registers a callback that stores the real component in an AtomicReference once it is delivered.
 * The query methods read that reference and return defaults (NO_OP or false) until it is set, so
 * they never wait. openSession instead queues a DeferredOpenSession on the provider, so the call
 * is replayed on the component and not dropped.
 */
package app.crash.session;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import app.components.DeferredProvider;
import app.crash.model.SessionData;
import app.deferred.DeferredComponent;
import inject.DeferredHandle;

public final class DeferredNativeSessionHandler implements CrashlyticsNativeComponent {

    public final DeferredComponent<CrashlyticsNativeComponent> deferredProvider;
    public final AtomicReference<CrashlyticsNativeComponent>
            delegate = new AtomicReference<>(null);

    public DeferredNativeSessionHandler(
            final DeferredComponent<CrashlyticsNativeComponent> deferredProvider) {
        this.deferredProvider = deferredProvider;

        ((DeferredProvider) deferredProvider)
                .whenAvailable(
                        new DeferredComponent.Handler<CrashlyticsNativeComponent>() {
                            @Override
                            public void deliver(DeferredHandle<CrashlyticsNativeComponent> handle) {
                                // Until this runs, every query below sees null and answers with
                                // its default.
                                delegate.set(handle.get());
                            }
                        });
    }

    /**
     * The open always goes through the provider's whenAvailable, never through the delegate field,
     * even after the delegate has been set.
     */
    @Override
    public void openSession(
            final String sessionId, final String sessionName, final long timestamp, final SessionData settings) {
        final String message = "Deferring native open session: " + sessionId;
        // The verbose line is written only when the FirebaseCrashlytics tag is loggable at
        // VERBOSE; the message string is built either way.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        ((DeferredProvider) deferredProvider)
                .whenAvailable(new DeferredOpenSession(sessionId, sessionName, timestamp, settings));
    }

    @Override
    public Command getSessionSettings(String sessionId) {
        CrashlyticsNativeComponent delegate = this.delegate.get();
        // Callers get the one shared NO_OP instance until the delegate arrives.
        return delegate == null ? NO_OP : delegate.getSessionSettings(sessionId);
    }

    @Override
    public boolean isReady() {
        CrashlyticsNativeComponent delegate = this.delegate.get();
        // Reports false until the delegate has been delivered, whatever the component's own state
        // would be.
        return delegate != null && delegate.isReady();
    }

    @Override
    public boolean hasSession(String sessionId) {
        CrashlyticsNativeComponent delegate = this.delegate.get();
        return delegate != null && delegate.hasSession(sessionId);
    }

    /** A no-op implementation of {@link Command}. */
    public static final class NoOpSessionSettings implements Command {
        NoOpSessionSettings() {
        }
    }

    /**
     * The constructor is package-private, so code outside this package reuses this single
     * instance.
     */
    public static final Command NO_OP = new NoOpSessionSettings();

}
