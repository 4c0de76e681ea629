package app.auth2

/**
 * The stored session of the auth flow: registration flag, clearing, and whether the user is
 * signed in.
 */
interface SessionSource {
    fun setRegistrationSucceeded(status: Boolean)

    suspend fun clearSession(isSessionExpired: Boolean)

    fun isAuthenticated(): Boolean

    fun isAuthorized(): Boolean
}
