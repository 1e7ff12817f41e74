/*
 * Holds one stream item's ingestion type, resolution and frame rate as strings, plus its
 * IngestionInfo, all nullable.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

data class Cdn(
    @field:b_2("ingestionType")
    var ingestionType: String? = null,

    @field:b_2("ingestionInfo")
    var ingestionInfo: IngestionInfo? = null,

    @field:b_2("resolution")
    var resolution: String? = null,

    @field:b_2("frameRate")
    var frameRate: String? = null
)
