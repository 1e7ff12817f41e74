/*
 * Crash reporting stand-in (see stubs/crashlytics/README.md): the ANR detector's crash guard. It
 * records the throwables it is given, in memory, and marks their owner as crashing, so that
 * owner's guarded code does nothing after that.
 */
package guard;

import java.util.ArrayList;
import java.util.List;

public final class CrashGuard {

    public static final List<Throwable> handled = new ArrayList<>();
    private static final List<Object> crashing = new ArrayList<>();

    private CrashGuard() {
    }

    public static synchronized boolean isCrashing(Object owner) {
        return crashing.contains(owner);
    }

    public static synchronized void handle(Throwable throwable, Object owner) {
        handled.add(throwable);
        crashing.add(owner);
    }
}
