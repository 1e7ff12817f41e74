/*
 * The outermost type: a kind, an etag, page counts and a list of StreamItem entries; the list
 * itself may be null.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

data class LiveStream(
    @field:b_2("kind")
    var kind: String? = null,

    @field:b_2("etag")
    var etag: String? = null,

    @field:b_2("pageInfo")
    var pageInfo: PageInfo? = null,

    @field:b_2("items")
    var items: List<StreamItem>? = null
)
