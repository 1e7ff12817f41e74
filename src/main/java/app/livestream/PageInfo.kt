/*
 * Both counts are held as strings and need parsing before any arithmetic.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

data class PageInfo(
    @SerializedName("totalResults")
    var totalResults: String? = null,

    @SerializedName("resultsPerPage")
    var resultsPerPage: String? = null
)
