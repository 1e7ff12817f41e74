/*
 * MediaItem whose start time, descriptor, source and details are fixed once in the constructor.
 * getSource and getDetails return the stored references, so every call yields the same objects.
 */
package media;

import source.DataSource;

public class SimpleMediaItem implements MediaItem {

    public final long startTimeMs;

    public final MediaDescriptor descriptor;
    public final DataSource source;

    public final MediaDetails details;

    public SimpleMediaItem(long startTimeMs, MediaDescriptor descriptor, DataSource source, MediaDetails details, int width, int height) {

        this.startTimeMs = startTimeMs;

        this.descriptor = descriptor;
        this.source = source;
        this.details = details;
    }

    @Override
    public DataSource getSource() {
        return source;
    }

    @Override
    public MediaDetails getDetails() {
        return details;
    }
}
