/*
 * Holds access, refresh and ID tokens, a token type, an expiry value and an optional TelcoAction,
 * and prints them as multi-line text.
 */
package com.zalderio.flynetwork.model

import androidx.annotation.Keep

@Keep
data class AuthResponse(
    val action: TelcoAction?,
    val accessToken: String,
    val tokenType: String?,
    val refreshToken: String,
    val idToken: String?,
    val expiresIn: Long
) {
    /**
     * Replaces the data-class default with five name = value lines, each ending in a newline;
     * action is left out and null fields print as null.
     */
    override fun toString(): String {
        val accessTokenPart = "accessToken = $accessToken"
        val refreshTokenPart = "refreshToken = $refreshToken"
        val expiresInPart = "expiresIn = $expiresIn"
        val tokenTypePart = "tokenType = $tokenType"
        val idTokenPart = "idToken = $idToken"
        return "$accessTokenPart\n$refreshTokenPart\n$expiresInPart\n$tokenTypePart\n$idTokenPart\n"
    }
}
