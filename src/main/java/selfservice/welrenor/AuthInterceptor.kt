/*
 * Attaches the stored number-purchase bearer token to every outgoing OkHttp request and, when the
 * server answers 401, refreshes that token once and replays the request. intercept reads the token
 * row through authDao, seeding an empty row first if none exists. refreshStoredToken exchanges the
 * stored refresh token through refreshApi and writes the new pair back to that same row, which is
 * the state both methods share.
 */
package selfservice.welrenor

import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.AuthEntity
import my.beeline.selfservice.entity.RefreshRequestV2
import okhttp3.Interceptor
import okhttp3.Request

class AuthInterceptor(val refreshApi: RefreshTokenApi, val authDao: AuthDao)  : Interceptor {

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val originalRequest: Request = chain.request()
        val builder = originalRequest.newBuilder()
        // Seeds a blank row with zero expiries so that the non-null read below finds a record on
        // first use; its empty access token makes the first request go out unauthenticated.
        if (!authDao.isNPAuthExists()){
            val emptyModel = AuthEntity(
                "operation_number_purchase",
                "",
                "",
                0,
                0
            )
            authDao.insert(emptyModel)
        }
        val localAuthData = authDao.getNumberPurchaseAuth().blockingGet()!!
        val proceed = if (localAuthData.accessToken.isNullOrEmpty()) {
            // Removing the header also drops any Authorization header the caller set, so a blank
            // stored token never produces a bare "Bearer " value.
            builder.removeHeader("Authorization")
            builder.build()
        } else {
            builder.header("Authorization", "Bearer ${localAuthData.accessToken}")
            builder.build()
        }
        val response: okhttp3.Response = chain.proceed(proceed)
        if (response.code == 401) {
            // Locking on this interceptor instance lets only one thread at a time clear the stored
            // access token and run a refresh.
            synchronized(this) {
                authDao.clearNPAccessToken()
                val token = refreshStoredToken()
                if (token != null) {
                    // The 401 response is closed only when a replay follows; if the refresh yields
                    // null, that 401 is returned to the caller unchanged.
                    response.close()
                    builder.header("Authorization", "Bearer $token")
                    // The retry reuses the original builder with only the header replaced, and its
                    // result is returned as is, so each call gets at most one refresh.
                    return chain.proceed(builder.build())
                }
            }
        }
        return response
    }

    /**
     * Reads the stored refresh token and calls the refresh endpoint synchronously, blocking the
     * interceptor's thread until the first emission arrives.
     */
    fun refreshStoredToken(): String? {
        val localAuthData = authDao.getNumberPurchaseAuth().blockingGet()!!
        val params = RefreshRequestV2(refreshToken = localAuthData.refreshToken ?: "")
        val refreshRequest = refreshApi.refreshSelfServiceToken(params).blockingFirst()
        // A 401 or 503 from the refresh call wipes all stored number-purchase auth data, so later
        // requests go out with no token; any other response without a body also returns null but
        // keeps the row.
        if (refreshRequest.code() == 401 || refreshRequest.code() == 503) {
            authDao.clearNPAuthData()
            return null
        }
        val refreshBody = refreshRequest.body() ?: return null
        val model = AuthEntity(
            "operation_number_purchase",
            refreshBody.accessToken,
            refreshBody.refreshToken,
            refreshBody.expiresIn.toLong(),
            refreshBody.refreshExpiresIn.toLong()
        )
        // Persists the new pair under the same key that intercept reads next time, with both
        // expiry values widened to Long as received.
        authDao.insert(model)
        return refreshBody.accessToken
    }
}
