/*
 * Performs a blocking token refresh, which subclasses can call inside an OkHttp interceptor.
 */
package my.beeline.selfservice.di

import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.selfservice.entity.RefreshRequestV2
import my.beeline.selfservice.network.RefreshAPI

open class BaseRefreshTokenInterceptor {

    fun getNewAccessToken(refreshApi: RefreshAPI, authPreferences: SelfServicePreferences): String? {
        val refreshToken = authPreferences.selfServiceRefreshToken
        // blockingFirst holds the calling thread until the refresh call emits its first response.
        val newAuthRespRes = refreshApi.refreshSelfServices(RefreshRequestV2(refreshToken)).blockingFirst()
        // A 401 or 503 means the session is not usable, so the stored tokens are cleared and null
        // is returned.
        if (newAuthRespRes.code() == 401 || newAuthRespRes.code() == 503) {
            authPreferences.clearSelfServiceTokens()
            return null
        }
        // A response with any other code and no body also returns null, but the stored tokens are
        // kept.
        val newAuthResp = newAuthRespRes.body() ?: return null
        // saving new tokens
        authPreferences.auth(
            newAuthResp.accessToken,
            newAuthResp.refreshToken,
            newAuthResp.expiresIn,
            newAuthResp.refreshExpiresIn
        )
        return newAuthResp.accessToken
    }

}
