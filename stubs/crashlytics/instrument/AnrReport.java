/*
 * Crash reporting stand-in (see stubs/crashlytics/README.md): one ANR report. save() records it in
 * memory (saved) instead of writing it for upload.
 */
package instrument;

import java.util.ArrayList;
import java.util.List;

public final class AnrReport {

    public static final List<AnrReport> saved = new ArrayList<>();

    public final String cause;
    public final String stackTrace;
    public final String extra;

    public AnrReport(String cause, String stackTrace, String extra) {
        this.cause = cause;
        this.stackTrace = stackTrace;
        this.extra = extra;
    }

    public void save() {
        synchronized (saved) {
            saved.add(this);
        }
    }
}
