/*
 * Gallery filter options: Photo and Video select a GalleryFile media type, while All and AiEdit
 * use the second constructor and always hold a null filterType.
 */
package app.viewmodel;

import app.preset.GalleryFile;

public enum MediaFilter {
    All((GalleryFile.MediaType) null, 1),
    Photo(GalleryFile.MediaType.Image),
    Video(GalleryFile.MediaType.Video),
    AiEdit((GalleryFile.MediaType) null, 1);

    public final GalleryFile.MediaType filterType;

    private MediaFilter(GalleryFile.MediaType mediaType) {
        this.filterType = mediaType;
    }

    // Entries without a media type to filter on
    private MediaFilter(GalleryFile.MediaType mediaType, int mask) {
        this.filterType = null;
    }
}
