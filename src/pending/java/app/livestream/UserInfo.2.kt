/*
 * Holds a user's id, names, picture and locale, all nullable. Only givenName and familyName carry
 * annotation strings that differ from their property names.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @field:b_2("id")
    var id: String? = null,

    @field:b_2("name")
    var name: String? = null,

    @field:b_2("given_name")
    var givenName: String? = null,

    @field:b_2("family_name")
    var familyName: String? = null,

    @field:b_2("picture")
    var picture: String? = null,

    @field:b_2("locale")
    var locale: String? = null
)
