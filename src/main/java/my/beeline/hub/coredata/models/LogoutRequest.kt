/*
 * Carries a single refresh token for a logout request.
 */
package my.beeline.hub.coredata.models

class LogoutRequest(
    val refreshToken: String
)
