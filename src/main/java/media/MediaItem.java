/*
 * Contract for media that exposes its data source and its details.
 */
package media;

import source.DataSource;

public interface MediaItem {

    DataSource getSource();
    MediaDetails getDetails();
}
