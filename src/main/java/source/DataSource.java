/*
 * Where a media item's data is read from. MediaItem and SimpleMediaItem only hold and return it.
 */
package source;

public interface DataSource {
}
