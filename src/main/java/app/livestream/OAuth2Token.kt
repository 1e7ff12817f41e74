/*
 * Gson-mapped OAuth2 token response with access token, refresh token and token type, each null if
 * absent.
 */
package app.livestream

import com.google.gson.annotations.SerializedName

data class OAuth2Token(
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("refresh_token")
    var refreshToken: String? = null,
    @SerializedName("token_type")
    var tokenType: String? = null
)
