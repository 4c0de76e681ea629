/*
 * Puts a bearer token from the preferences on each outgoing request, and on a 401 answer refreshes
 * the token and retries the request once. refreshChangeSimAccessToken makes a blocking refresh
 * call and saves the new tokens. intercept calls it under a lock. If the refresh gives nothing,
 * the first 401 response is returned and the router is sent to the PIN screen.
 */
package my.beeline.selfservice.di

import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.navigation.PinScreen
import my.beeline.hub.navigation.Router
import my.beeline.selfservice.entity.changeSim.RefreshTokenRequestBody
import my.beeline.selfservice.network.RefreshAPI
import okhttp3.Interceptor
import okhttp3.Response

class ChangeSimAuthorizedRefreshTokenInterceptor(
    private val refreshApi: RefreshAPI,
    private val authPreferences: Preferences,
    private val router: Router,
    private val notificationSystemService: NotificationSystemService
) : Interceptor {

    /**
     * Blocks the calling thread until the first emission arrives. It returns null when the refresh
     * answers 401 or 503 or has no body. Otherwise it stores the phone number, both new tokens and
     * the expiry through refreshAuth, then returns the new access token.
     */
    fun refreshChangeSimAccessToken(api: RefreshAPI, preferences: Preferences): String? {
        val customerPhoneNumber = preferences.phoneNumber
        val response = api.refreshChangeSimAuthorized(
            notificationSystemService.isEnabled(),
            RefreshTokenRequestBody(customerPhoneNumber, preferences.refreshToken),
        )
            .blockingFirst()
        if (response.code() == 401 || response.code() == 503) {
            return null
        }
        val authResponse = response.body() ?: return null
        preferences.refreshAuth(
            preferences.phoneNumber,
            authResponse.accessToken,
            authResponse.refreshToken,
            authResponse.expiresIn
        )
        return authResponse.accessToken
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        // An empty stored token strips any Authorization header the request already carried.
        if (authPreferences.authToken.isNotEmpty()) {
            builder.header("Authorization", "Bearer ${authPreferences.authToken}")
        } else {
            builder.removeHeader("Authorization")
        }
        val response = chain.proceed(builder.build())
        if (response.code == 401) {
            // The lock on this instance lets only one refresh run at a time. A thread that waited
            // does not recheck the token, so it runs its own refresh too.
            synchronized(this) {
                val token = refreshChangeSimAccessToken(refreshApi, authPreferences)
                    ?: return response.also { router.replace(PinScreen()) }
                // Closes the rejected response so its body is released before the retry.
                response.close()
                // builder still holds the first request, so the retry differs only in the new
                // Authorization header.
                builder.header("Authorization", "Bearer $token")
                return chain.proceed(builder.build())
            }
        }
        return response
    }
}
