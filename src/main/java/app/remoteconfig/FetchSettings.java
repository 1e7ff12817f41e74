/*
 * Fetch settings value object: the timeout is always 60 seconds, and the minimum fetch interval is
 * copied from the Builder, which starts at a_2.i.
 */
package app.remoteconfig;

public class FetchSettings {
    public final long fetchTimeoutSeconds;
    public final long minimumFetchIntervalSeconds;

    public FetchSettings(Builder builder, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.fetchTimeoutSeconds = 60;
        this.minimumFetchIntervalSeconds = builder.value;
    }

    public static class Builder {
        public long value = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    }
}
