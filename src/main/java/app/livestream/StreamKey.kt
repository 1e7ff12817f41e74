/*
 * Holds one stream key read from the JSON key "stream_key".
 */
package app.livestream

import com.google.gson.annotations.SerializedName

data class StreamKey(
    @SerializedName("stream_key")
    var streamKey: String? = null
)
