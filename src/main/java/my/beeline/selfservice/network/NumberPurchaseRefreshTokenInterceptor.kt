/*
 * Attaches the number-purchase bearer token to outgoing OkHttp requests and retries once with a
 * refreshed token when the server answers 401. Token state lives in AuthDao: intercept seeds an
 * empty row if none exists, reads it, and on a 401 clears the access token and calls
 * refreshAccessToken, which either stores the new token pair or wipes the data. All database and
 * refresh calls block, so this must run on OkHttp's background threads.
 */
package my.beeline.selfservice.network

import java.io.IOException

import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.AuthEntity
import my.beeline.selfservice.entity.RefreshRequestV2

import okhttp3.Interceptor
import okhttp3.Response

class NumberPurchaseRefreshTokenInterceptor(
    private val refreshApi: RefreshAPI,
    private val authDao: AuthDao
) : Interceptor {

    /**
     * Returns the new access token, or null when the refresh is rejected (401 or 503, which also
     * clears stored data) or the body is empty; in that case the caller keeps the original 401
     * response.
     */
    private fun refreshAccessToken(): String? {
        val refreshResponse = refreshApi.refreshSelfServices(
            RefreshRequestV2(
                refreshToken =
                authDao.getNumberPurchaseAuth().blockingGet()?.refreshToken ?: ""
            )
        )
            .blockingFirst()
        if (refreshResponse.code() == 401 || refreshResponse.code() == 503) {
            authDao.clearNPAuthData()

            return null
        }
        val refreshResponseBody = refreshResponse.body()
        if (refreshResponseBody == null)
            return null

        authDao.insert(
            AuthEntity(
                operationType = "operation_number_purchase",
                accessToken = refreshResponseBody.accessToken,
                refreshToken = refreshResponseBody.refreshToken,
                accessTokenExpiresIn = refreshResponseBody.expiresIn,
                refreshTokenExpiresIn = refreshResponseBody.refreshExpiresIn
            )
        )
        return refreshResponseBody.accessToken
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // Guarantees a row exists so that the non-null assertion below cannot fail on first use.
        if (!authDao.isNPAuthExists()) {
            authDao.insert(
                AuthEntity(
                    operationType = "operation_number_purchase",
                    accessToken = "",
                    refreshToken = "",
                    accessTokenExpiresIn = 0L,
                    refreshTokenExpiresIn = 0L
                )
            )
        }
        val auth = authDao.getNumberPurchaseAuth().blockingGet()!!
        val accessToken = auth.accessToken
        var response = chain.proceed(
            if (accessToken.isNullOrEmpty())
                request.removeHeader("Authorization").build()
            else
                request.header(
                    "Authorization",
                    "Bearer ${auth.accessToken}"
                ).build()
        )
        if (response.code == 401) {
            // Serializes refreshes so that concurrent 401 responses do not run several at once.
            synchronized(this) {
                authDao.clearNPAccessToken()
                refreshAccessToken()?.let { newAccessToken ->
                    response.close()
                    return chain.proceed(
                        request.header(
                            "Authorization",
                            "Bearer $newAccessToken"
                        ).build()
                    )
                }
            }
        }
        return response
    }
}
