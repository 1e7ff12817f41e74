/*
 * Analytics stand-in (see stubs/analytics/README.md): records every upload result it is given, in
 * memory.
 */
package app.measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MeasurementService {

    /** One upload result as given: the name, status and error. */
    public static final class NetworkResult {
        public final String name;
        public final int status;
        public final Throwable error;

        NetworkResult(String name, int status, Throwable error) {
            this.name = name;
            this.status = status;
            this.error = error;
        }
    }

    public final List<NetworkResult> results = new ArrayList<>();

    public synchronized void onNetworkResult(String name, int status, Throwable error, byte[] body, Map headers) {
        results.add(new NetworkResult(name, status, error));
    }
}
