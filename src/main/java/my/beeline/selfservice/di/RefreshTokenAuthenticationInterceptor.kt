/*
 * Sends self-service requests with the token from SelfServicePreferences. On a 401 it clears that
 * token, gets a new one through the inherited getNewAccessToken, and retries once. The lock on
 * this instance keeps refreshes from running at the same time.
 */
package my.beeline.selfservice.di

import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.selfservice.network.RefreshAPI
import okhttp3.Interceptor
import okhttp3.Response

class RefreshTokenAuthenticationInterceptor(
    private val refreshApi: RefreshAPI,
    private val authPreferences: SelfServicePreferences,
) : BaseRefreshTokenInterceptor(), Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        if (authPreferences.isSelfServiceTokenExist) {
            builder.header("Authorization", "Bearer ${authPreferences.selfServiceToken}")
        } else {
            builder.removeHeader("Authorization")
        }
        val response = chain.proceed(builder.build())
        if (response.code == 401) {
            synchronized(this) {
                // The rejected access token is cleared before the refresh, so a failed refresh
                // does not leave it stored.
                authPreferences.clearSelfServiceAccessToken()
                val token = getNewAccessToken(refreshApi, authPreferences)
                // A null token skips the retry, and the original 401 response is returned.
                token?.let {
                    response.close()
                    builder.header("Authorization", "Bearer $token")
                    return chain.proceed(builder.build())
                }
            }
        }
        return response
    }
}
