/*
 * A media file shown in the gallery: either a file on the camera's SD card (DownloadOptions, one
 * entry of the camera's file listing) or a file on the phone (VideoEntry, a MediaStore row or a
 * file in the app's Downloads folder). Written from its callers.
 */
package app.preset

import android.net.Uri
import android.provider.MediaStore
import com.google.gson.annotations.SerializedName
import com.pritabex.camy.api.FileType
import com.pritabex.camy.api.Result
import java.io.Serializable

sealed class GalleryFile : Serializable {

    abstract val mediaType: MediaType?
    abstract val albumType: AlbumType

    /** Milliseconds since the epoch; the gallery sorts and groups by it. */
    abstract val timestamp: Long
    abstract val isDownloaded: Boolean

    enum class MediaType {
        Image, Video;

        val externalContentUri: Uri
            get() = when (this) {
                Image -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                Video -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }
    }

    /**
     * Where a file lives: the app's own album (CamyApp), the camera (CamyDevice, CamyCamera) or a
     * phone folder (GalleryCamera = DCIM, GalleryDownloads = Download, User = any other).
     */
    enum class AlbumType {
        CamyApp, CamyCamera, CamyDevice, GalleryCamera, GalleryDownloads, User, Other
    }

    /**
     * One entry of the camera's file listing (GET DCIM/... or FL0/). name, type, size, path and
     * timestamp come from the JSON; the other fields are set on the phone.
     */
    data class DownloadOptions(
        @JvmField @SerializedName("name") val name: String = "",
        @JvmField @SerializedName("type") val fileType: FileType = FileType.Unknown,
        @JvmField @SerializedName("size") val size: Long = 0L,
        @JvmField @SerializedName("path") val path: String = "",
        @SerializedName("timestamp") override val timestamp: Long = 0L,
        @JvmField var url: String? = null,
    ) : GalleryFile() {
        @JvmField var thumbnailUrl: String? = null
        @JvmField var previewUrl: String? = null
        @JvmField var mov: String? = null
        @JvmField var downloaded: Boolean = false
        @JvmField var exists: Boolean = false
        @JvmField var panorama: PanoramaInfo? = null
        @JvmField var videoInfo: VideoInfo? = null
        /** Marked by the user in the gallery (the flag icon). */
        @JvmField var flagged: Boolean = false

        /** From the name's extension: .mp4/.mov video, .jpg/.jpeg image, anything else none. */
        override val mediaType: MediaType?
            get() = when {
                name.matches(Result.VIDEO_PATTERN) -> MediaType.Video
                name.matches(Result.PHOTO_PATTERN) -> MediaType.Image
                else -> null
            }

        /** The cache key of the entry is made from its name and its time on the camera. */
        val keyPrefix: String
            get() = name

        val keySuffix: String
            get() = timestamp.toString()

        override val albumType: AlbumType
            get() = AlbumType.CamyDevice

        override val isDownloaded: Boolean
            get() = downloaded
    }

    /** A file on the phone. */
    data class VideoEntry(
        override val mediaType: MediaType,
        override val albumType: AlbumType,
        @JvmField val id: Long,
        @JvmField val bucketId: Long,
        @JvmField val path: String,
        @JvmField val contentUri: String,
        @JvmField val shareUri: String,
        @JvmField val name: String,
        @JvmField val dateAdded: Long,
        @JvmField val size: Long,
        @JvmField var videoInfo: VideoInfo?,
    ) : GalleryFile() {
        override val timestamp: Long
            get() = dateAdded

        /**
         * The AI edit outputs ("ai_<time>.mp4", saved into the app's own album): the AI edits tab lists
         * them, apart from the album's photos and plain videos.
         */
        override val isDownloaded: Boolean
            get() = albumType == AlbumType.CamyApp && name.startsWith("ai_")
    }
}

/** The video details of either kind of file (null until read, or for a photo). */
val GalleryFile.videoInfo: VideoInfo?
    get() = when (this) {
        is GalleryFile.DownloadOptions -> videoInfo
        is GalleryFile.VideoEntry -> videoInfo
    }

/** Function form of isDownloaded, for callers that write file.isDownloaded(). */
fun GalleryFile.isDownloaded(): Boolean = isDownloaded
