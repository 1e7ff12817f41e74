/*
 * Holds a token validation result read by Gson, where the JSON key "login" fills accountId.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

data class TokenValidation(
    @SerializedName("client_id")
    var clientId: String? = null,
    @SerializedName("login")
    var accountId: String? = null,
    @SerializedName("user_id")
    var userId: String? = null
) {
    /**
     * Prints property names, not JSON keys.
     */
    override fun toString(): String = "Validate(clientId=$clientId, accountId=$accountId, userId=$userId)"
}
