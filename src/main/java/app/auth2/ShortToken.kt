package app.auth2

/**
 * A short-lived token handed out by the auth server for one follow-up request.
 */
data class ShortToken(val token: String)
