/*
 * Gson wrapper for the "ingests" array of ingestion endpoints, null when absent.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

data class IngestionList(
    @SerializedName("ingests")
    var ingests: List<IngestionInfo>? = null
) {
    override fun toString(): String = "Ingests(ingests=$ingests)"
}
