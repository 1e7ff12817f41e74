/*
 * Holds one stream item's ingestion type, resolution and frame rate as strings, plus its
 * IngestionInfo, all nullable.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

data class Cdn(
    @SerializedName("ingestionType")
    var ingestionType: String? = null,

    @SerializedName("ingestionInfo")
    var ingestionInfo: IngestionInfo? = null,

    @SerializedName("resolution")
    var resolution: String? = null,

    @SerializedName("frameRate")
    var frameRate: String? = null
)
