/*
 * Models an authentication result: access and refresh tokens, expiry, an optional token type and
 * ID token, and a nullable TelcoAction.
 */
package my.beeline.hub.data.models.auth

import androidx.annotation.Keep
import my.beeline.hub.coredata.models.TelcoAction

@Keep
data class AuthResponse(
    val action: TelcoAction?,
    val accessToken: String,
    val tokenType: String?,
    val refreshToken: String,
    val expiresIn: Long,
    val idToken: String? = null
) {
    /**
     * Writes one "name = value" line per field except action, e.g. "expiresIn = 3600".
     */
    override fun toString(): String {
        var string = "accessToken = $accessToken\n"
        string += "refreshToken = $refreshToken\n"
        string += "expiresIn = $expiresIn\n"
        string += "tokenType = $tokenType\n"
        string += "idToken = $idToken\n"
        return string
    }
}
