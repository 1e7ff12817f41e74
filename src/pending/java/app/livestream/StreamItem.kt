/*
 * One entry of LiveStream.items, pairing an id with its Cdn settings, either possibly null.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

data class StreamItem(
    @field:b_2("kind")
    var kind: String? = null,

    @field:b_2("etag")
    var etag: String? = null,

    @field:b_2("id")
    var id: String? = null,

    @field:b_2("cdn")
    var cdn: Cdn? = null
)
