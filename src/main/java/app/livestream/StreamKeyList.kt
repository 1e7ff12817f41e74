/*
 * Gson wrapper for the "data" array of stream keys, null when the key is absent.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

data class StreamKeyList(
    @SerializedName("data")
    var data: List<StreamKey>? = null
) {
    override fun toString(): String = "LiveStream(data=$data)"
}
