/*
 * A plain class rather than a data class, so it gets no generated equals or toString; it pairs an
 * account with its refresh token.
 */
package my.beeline.hub.data.models.auth

class RefreshRequestBody(
    val account: String,
    val refreshToken: String
)
