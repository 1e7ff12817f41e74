/*
 * Both counts are held as strings and need parsing before any arithmetic.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

data class PageInfo(
    @field:b_2("totalResults")
    var totalResults: String? = null,

    @field:b_2("resultsPerPage")
    var resultsPerPage: String? = null
)
