/*
 * Gson-mapped user record with an id and a name, both nullable.
 * It also holds a user's names, picture and locale, all nullable. Only givenName and familyName
 * carry annotation strings that differ from their property names.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("given_name")
    var givenName: String? = null,

    @SerializedName("family_name")
    var familyName: String? = null,

    @SerializedName("picture")
    var picture: String? = null,

    @SerializedName("locale")
    var locale: String? = null
)
