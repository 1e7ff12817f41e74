/*
 * Describes one ingestion endpoint as Gson reads it: identity, availability, default flag,
 * priority, and plain and secure URL templates.
 * It also holds a stream name and four addresses: a primary and a backup, each in a plain and an
 * rtmps variant.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

/**
 * JSON keys "_id" and "default" fill id and isDefault, and every property stays null when its key
 * is absent.
 * Every field defaults to null, so any address not set stays null and must be checked before use.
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
    var priority: Int? = null,

    @SerializedName("streamName")
    var streamName: String? = null,

    @SerializedName("ingestionAddress")
    var ingestionAddress: String? = null,

    @SerializedName("backupIngestionAddress")
    var backupIngestionAddress: String? = null,

    @SerializedName("rtmpsIngestionAddress")
    var rtmpsIngestionAddress: String? = null,

    @SerializedName("rtmpsBackupIngestionAddress")
    var rtmpsBackupIngestionAddress: String? = null
)
