/*
 * Gson-mapped user record with an id and a name, both nullable.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null
)
