/*
 * Holds a stream record read by Gson from JSON: an id, plain and secure primary URLs, and lists of
 * secondary URLs, each null when its key is absent.
 * As the outermost type of a stream list it also holds a kind, an etag, page counts and a list of
 * StreamItem entries; the list itself may be null.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

data class LiveStream(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("stream_url")
    var streamUrl: String? = null,
    @SerializedName("secure_stream_url")
    var secureStreamUrl: String? = null,
    @SerializedName("stream_secondary_urls")
    var streamSecondaryUrls: List<String>? = null,
    @SerializedName("secure_stream_secondary_urls")
    var secureStreamSecondaryUrls: List<String>? = null,

    @SerializedName("kind")
    var kind: String? = null,

    @SerializedName("etag")
    var etag: String? = null,

    @SerializedName("pageInfo")
    var pageInfo: PageInfo? = null,

    @SerializedName("items")
    var items: List<StreamItem>? = null
)
