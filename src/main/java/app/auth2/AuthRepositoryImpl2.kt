/*
 * Answers session questions from two sources and writes session state into one of them. The live
 * access token and scope come from NetworkConfig, and the persisted refresh token and scope come
 * from TokenStorage. That storage also receives the registration flag and is wiped when a session
 * is cleared.
 */
package app.auth2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network2.NetworkConfig
import storage.TokenStorage

internal class AuthRepositoryImpl2(
    private val tokenStore: TokenStorage,
    private val session: NetworkConfig
) : SessionSource {

    override fun setRegistrationSucceeded(status: Boolean) {
        tokenStore.editor.putBoolean("is_registration_succeeded", status).apply()
    }

    override suspend fun clearSession(isSessionExpired: Boolean) {
        // A call with false changes nothing; an expired session reads the base URL on the IO
        // dispatcher and then wipes all storage with commit, which writes synchronously.
        if (isSessionExpired) {
            withContext(
                context = Dispatchers.IO
            ) {
                this@AuthRepositoryImpl2.getAppBaseUrl()
            }
            tokenStore.editor.clear().commit()
        }
    }

    /**
     * Both checks need a non-empty token and a scope exactly equal to "offline_access".
     */
    override fun isAuthenticated(): Boolean {
        return session.accessToken.isNotEmpty() &&
                session.scopeToken == "offline_access"
    }

    override fun isAuthorized(): Boolean {
        val refresh = tokenStore.get("refresh_token")
        val scope = tokenStore.get("token_scope")
        return refresh.isNotEmpty() && scope == "offline_access"
    }

    /** The base address of the app's API gateway, from the network config. */
    private fun getAppBaseUrl(): String = session.baseUrl
}
