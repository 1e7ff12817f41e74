/*
 * Holds a stream name and four addresses: a primary and a backup, each in a plain and an rtmps
 * variant.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any address not set stays null and must be checked before use.
 */
data class IngestionInfo(
    @field:b_2("streamName")
    var streamName: String? = null,

    @field:b_2("ingestionAddress")
    var ingestionAddress: String? = null,

    @field:b_2("backupIngestionAddress")
    var backupIngestionAddress: String? = null,

    @field:b_2("rtmpsIngestionAddress")
    var rtmpsIngestionAddress: String? = null,

    @field:b_2("rtmpsBackupIngestionAddress")
    var rtmpsBackupIngestionAddress: String? = null
)
