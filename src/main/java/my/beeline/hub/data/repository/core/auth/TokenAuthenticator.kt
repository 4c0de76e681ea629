/*
 * Lets OkHttp retry a rejected request with a freshly fetched access token, or ends the session
 * when that cannot be done. The repository and preferences come lazily from Koin.
 */
package my.beeline.hub.data.repository.core.auth

import my.beeline.hub.data.auth.AuthManager
import kotlinx.coroutines.runBlocking
import logging.AppLogger
import my.beeline.hub.data.preferences.Preferences
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TokenAuthenticator(private val authManager: AuthManager) : Authenticator, KoinComponent {

    private val authRepository: AuthRepository by inject()
    private val preferences: Preferences by inject()

    private fun sendEventForShowLoginScreen() {
        authManager.expireAuth()
        AppLogger.i("sendEventForShowLoginScreen()")
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // A logged-out user gets null at once, so OkHttp gives up on the request and no expiry
        // event fires.
        if (!preferences.isAuth) return null

        // runBlocking holds the OkHttp thread until the forced token refresh finishes.
        return runBlocking {
            val path = response.request.url.toUrl().path
            AppLogger.d("TokenAuthenticator authenticate() url=$path")
            val responseRequestBuilder = response.request.newBuilder()
            try {
                val newToken = authRepository.getActualizedAccessToken(true)
                // An empty token or any exception falls through to expiring auth and returning
                // null.
                if (newToken.isNotEmpty()) {
                    responseRequestBuilder.header("Authorization", "Bearer $newToken")
                    return@runBlocking responseRequestBuilder.build()
                }
            } catch (e: Exception) {
                AppLogger.e("Error: $e")
            }

            sendEventForShowLoginScreen()
            return@runBlocking null
        }
    }
}
