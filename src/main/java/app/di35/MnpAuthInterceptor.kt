/*
 * Adds a bearer token from the stored MNP auth row to each outgoing OkHttp request and, on a 401
 * reply, refreshes that token once and retries. intercept reads the row through AuthDao and
 * proceeds. On a 401 it enters a block synchronized on the interceptor, clears the access token
 * and calls refreshMnpAuth. refreshMnpAuth exchanges the stored refresh token through
 * RefreshTokenApi and inserts the returned pair. The DAO row is the only state shared between
 * calls, and both methods block the calling thread on their Rx calls.
 */
package app.di35

import logging.AppLogger
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.AuthEntity
import my.beeline.selfservice.entity.RefreshRequestV2
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import selfservice.welrenor.RefreshTokenApi

class MnpAuthInterceptor(private val api: RefreshTokenApi, private val authDao: AuthDao) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        AppLogger.d("KatLogInteractor 222 MNP sTart")
        // The cast assumes OkHttp hands over its own chain type; any other Chain implementation
        // throws ClassCastException here.
        val realChain: RealInterceptorChain = chain as RealInterceptorChain
        val originRequest = realChain.request()
        val newRequestBuilder = originRequest.newBuilder()

        // Creates an empty MNP row first, so the read below has a row to return on first use.
        if (!authDao.isMNPAuthExists()) {
            authDao.insert(
                AuthEntity(
                    operationType = "operation_mnp",
                    accessToken = "",
                    refreshToken = "",
                    accessTokenExpiresIn = 0L,
                    refreshTokenExpiresIn = 0L
                )
            )
        }

        // Blocks until the row is read. An empty access token takes the else branch, which strips
        // any Authorization header the caller set rather than sending an empty bearer value.
        var auth = authDao.getMNPAuth().blockingGet()!!
        val request = if (!auth.accessToken.isNullOrEmpty()) {
            newRequestBuilder.header("Authorization", "Bearer ${auth.accessToken}").build()
        } else {
            newRequestBuilder.removeHeader("Authorization").build()
        }



        val response = realChain.proceed(request)


        // Only a 401 starts a refresh; every other status, 503 included, goes back to the caller
        // unchanged.
        if (response.code == 401) {
            synchronized(this) {
                // Clearing first means that if the refresh yields no token, later requests go out
                // without an Authorization header.
                authDao.clearMNPAccessToken()

                val token = refreshMnpAuth()
                // if token refreshed, resend original request with new access token
                if (token != null) {
                    response.close()
                    // Reuses the first attempt's builder, so the retry keeps the original URL,
                    // method and body with only the Authorization header replaced.
                    newRequestBuilder.header("Authorization", "Bearer $token").build().run {
                        return chain.proceed(this)
                    }
                } else {
                    return response
                }
            }
        } else {
            return response
        }
    }

    /**
     * Returns the new access token, or null in two cases. If the refresh endpoint answers 401 or
     * 503, the stored MNP auth data is wiped. If it returns no body, nothing more is changed. A
     * null refresh token is sent as an empty string.
     */
    fun refreshMnpAuth(): String? {
        val auth = authDao.getMNPAuth().blockingGet()!!
        val refreshTokenResponse = api.refreshSelfServiceToken(
            RefreshRequestV2(refreshToken = auth.refreshToken ?: "")
        ).blockingFirst()

        if (refreshTokenResponse.code() == 401) {
            authDao.clearMNPAuthData()
            return null
        }
        if (refreshTokenResponse.code() == 503) {
            authDao.clearMNPAuthData()
            return null
        }

        refreshTokenResponse.body()?.let { authResponse ->
            authDao.insert(
                AuthEntity(
                    operationType = "operation_mnp",
                    accessToken = authResponse.accessToken,
                    refreshToken = authResponse.refreshToken,
                    accessTokenExpiresIn = authResponse.expiresIn,
                    refreshTokenExpiresIn = authResponse.refreshExpiresIn
                )
            )

            return authResponse.accessToken
        }
        return null
    }
}
