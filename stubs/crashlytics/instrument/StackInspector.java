/*
 * Crash reporting stand-in (see stubs/crashlytics/README.md): says whether an ANR on a thread is
 * one to report. The library reports only stacks that run through its own code; with no library
 * here, every stack is reported.
 */
package instrument;

public final class StackInspector {

    private StackInspector() {
    }

    public static boolean isRelevant(Thread thread) {
        return true;
    }
}
