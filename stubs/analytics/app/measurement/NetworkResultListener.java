/*
 * Analytics stand-in (see stubs/analytics/README.md): told the result of one upload.
 */
package app.measurement;

import java.util.Map;

public interface NetworkResultListener {
    void logEvent(String name, int status, Throwable error, byte[] body, Map headers);
}
