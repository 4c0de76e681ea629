/*
 * Token set returned after a password restore, with separate expiry values for the access and
 * refresh tokens, plus a scope.
 */
package my.beeline.hub.data.models.auth

data class RestorePasswordAuthInfo(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Long,
    val refreshExpiresIn: Long,
    val scope: String
)
