/*
 * Attaches the auth token kept in Preferences as a bearer header to each request and, on a 401
 * reply, refreshes it once and retries. intercept proceeds with the stored token. On a 401 it
 * enters a block synchronized on the interceptor and calls refreshAccessToken. That call sends the
 * phone number, refresh token and notification-enabled flag through RefreshTokenApi and saves the
 * returned tokens back to Preferences. When no token comes back, the Router is sent to the root
 * component and the 401 response is passed on.
 */
package app.di35

import navigation.destinations.RootComponentProvider
import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.preferences.Preferences
import my.beeline.selfservice.entity.changeSim.RefreshTokenRequestBody
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import navigation4.Router
import selfservice.welrenor.RefreshTokenApi

class RefreshTokenInterceptor(
        private val authApi: RefreshTokenApi,
        private val preferences: Preferences,
        private val sessionManager: Router,
        private val notificationService: NotificationSystemService,
        private val deviceIdProvider: RootComponentProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain: RealInterceptorChain = chain as RealInterceptorChain
        val originRequest = realChain.request()
        val newRequestBuilder = originRequest.newBuilder()

        // An empty stored token removes any Authorization header the caller set instead of sending
        // an empty bearer value.
        val request = if (preferences.authToken.isNotEmpty()) {
            newRequestBuilder.header("Authorization", "Bearer ${preferences.authToken}").build()
        } else {
            newRequestBuilder.removeHeader("Authorization").build()
        }

        val response = realChain.proceed(request)

        if (response.code == 401) {
            synchronized(this) {
                // only one thread at a time refreshes the token
                val token = refreshAccessToken(authApi, preferences)
                // if token refreshed, resend original request with new access token
                return if (token != null) {
                    // The 401 response is closed only when the retry replaces it; on the failure
                    // path it reaches the caller open.
                    response.close()
                    newRequestBuilder.header("Authorization", "Bearer $token").build().run {
                        chain.proceed(this)
                    }
                } else {
                    // Navigation runs on the thread executing the request, while the lock is still
                    // held, before the 401 is returned.
                    sessionManager.navigate(deviceIdProvider.getRootComponent())
                    response
                }
            }
        } else {
            return response
        }
    }

    /**
     * Reads from the preferences argument, which intercept fills with the same field. Returns null
     * for a 401 or 503 reply or an empty body without calling refreshAuth, so stored tokens stay
     * as they were. Otherwise it passes the current phone number, both new tokens and the expiry
     * to refreshAuth and returns the new access token.
     */
    fun refreshAccessToken(refreshTokenApi: RefreshTokenApi,preferences: Preferences): String? {
        val phoneNumber = preferences.phoneNumber
        val refreshTokenResponse = refreshTokenApi.refreshTokenWithNotification(notificationService.isEnabled(),
                RefreshTokenRequestBody(phoneNumber, preferences.refreshToken)).blockingFirst()

        if (refreshTokenResponse.code() == 401) {
            return null
        }
        if(refreshTokenResponse.code() == 503){
            return null
        }

        refreshTokenResponse.body()?.let { authResponse ->
            preferences.refreshAuth(
                    preferences.phoneNumber,
                    authResponse.accessToken,
                    authResponse.refreshToken,
                    authResponse.expiresIn)

            return authResponse.accessToken
        }

        return null
    }
}
