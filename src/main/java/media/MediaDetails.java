/*
 * Immutable record of one media entry: its id, content and thumbnail URIs, title, format, artist,
 * album, file path and length. The constructor copies each argument unchanged into a final field.
 */
package media;

import format.MediaFormat2;

public class MediaDetails {

    public final String mediaId;
    public final String contentUri;
    public final String thumbnailUri;

    public final String title;

    public final MediaFormat2 format;

    public final String artist;
    public final String album;

    public final String path;

    /**
     * Length in whole seconds, held as an int.
     */
    public final int durationSec;

    public MediaDetails(String mediaId, String contentUri, String thumbnailUri, String title, MediaFormat2 format, String artist, String album, String path, int durationSec) {
        this.mediaId = mediaId;
        this.contentUri = contentUri;
        this.thumbnailUri = thumbnailUri;
        this.title = title;
        this.format = format;
        this.artist = artist;
        this.album = album;
        this.path = path;
        this.durationSec = durationSec;
    }
}
