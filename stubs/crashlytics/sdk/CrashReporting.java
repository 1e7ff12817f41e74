/*
 * Crash reporting stand-in (see stubs/crashlytics/README.md): what the reporting libraries' start-up
 * does at launch, called from the Application where Firebase's start-up runs. It gives the ANR
 * detector its context and runs its check every 500 ms, opens this run's native crash session
 * through the deferred session handler (the native component, which only records, is delivered at
 * once), and installs the default handler that keeps an uncaught throwable as the tree's trimmed
 * snapshot (crashes) before handing it on to the handler that was there before.
 */
package sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.anr.AnrDetector;
import app.components.DeferredProvider;
import app.crash.model.SessionData;
import app.crash.session.CrashlyticsNativeComponent;
import app.crash.session.DeferredNativeSessionHandler;
import app.crash.session.RecordingNativeComponent;
import diagnostics.CompositeStackTraceTrimmer;
import diagnostics.ThrowableSnapshot;

public final class CrashReporting {

    public static final List<ThrowableSnapshot> crashes = new ArrayList<>();
    public static final RecordingNativeComponent nativeComponent = new RecordingNativeComponent();
    public static DeferredNativeSessionHandler sessions;

    private CrashReporting() {
    }

    public static synchronized void start(Context context) {
        SdkEnvironment.applicationContext = context.getApplicationContext();
        if (sessions != null) {
            return;
        }
        AnrDetector.executor.scheduleAtFixedRate(AnrDetector.checkTask, 0, 500, TimeUnit.MILLISECONDS);
        DeferredProvider<CrashlyticsNativeComponent> provider = new DeferredProvider<>();
        sessions = new DeferredNativeSessionHandler(provider);
        sessions.openSession(UUID.randomUUID().toString(), context.getPackageName(), System.currentTimeMillis(), new SessionData());
        provider.set(nativeComponent);
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            synchronized (crashes) {
                crashes.add(new ThrowableSnapshot(throwable, new CompositeStackTraceTrimmer(1024)));
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            } else {
                throwable.printStackTrace();
            }
        });
    }
}
