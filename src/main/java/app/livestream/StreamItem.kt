/*
 * One entry of LiveStream.items, pairing an id with its Cdn settings, either possibly null.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

data class StreamItem(
    @SerializedName("kind")
    var kind: String? = null,

    @SerializedName("etag")
    var etag: String? = null,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("cdn")
    var cdn: Cdn? = null
)
