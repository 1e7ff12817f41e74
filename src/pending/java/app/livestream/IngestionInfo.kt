/*
 * Describes one ingestion endpoint as Gson reads it: identity, availability, default flag,
 * priority, and plain and secure URL templates.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

/**
 * JSON keys "_id" and "default" fill id and isDefault, and every property stays null when its key
 * is absent.
 */
data class IngestionInfo(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("availability")
    var availability: Double? = null,
    @SerializedName("default")
    var isDefault: Boolean? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("url_template")
    var urlTemplate: String? = null,
    @SerializedName("url_template_secure")
    var urlTemplateSecure: String? = null,
    @SerializedName("priority")
    var priority: Int? = null
)
