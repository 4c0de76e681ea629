/*
 * Signs MNP requests with the access token kept in the AuthDao record "operation_mnp", and on a
 * 401 refreshes that token and retries once. intercept makes sure the record exists, attaches its
 * token, and on a 401 clears the access token and calls refreshMnpAccessToken under a lock. That
 * method trades the stored refresh token for new tokens, writes them as a new record, and returns
 * the access token.
 */
package my.beeline.selfservice.di

import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.AuthEntity
import my.beeline.selfservice.entity.RefreshRequestV2
import my.beeline.selfservice.network.RefreshAPI
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class MNPRefreshTokenInterceptor(
    private val refreshApi: RefreshAPI,
    private val authDao: AuthDao
) : Interceptor {

    fun refreshMnpAccessToken(): String? {
        // When no record can be read, the refresh is sent with an empty refresh token.
        val refreshToken = authDao.getMNPAuth().blockingGet()?.refreshToken ?: ""
        val response = refreshApi.refreshSelfServices(RefreshRequestV2(refreshToken)).blockingFirst()
        // On 401 or 503 the stored MNP auth data is wiped through the DAO and null is returned, so
        // intercept passes the first 401 back to the caller.
        if (response.code() == 401 || response.code() == 503) {
            authDao.clearMNPAuthData()
            return null
        }
        val authResponse = response.body() ?: return null
        val newAuth = with(authResponse) {
            AuthEntity("operation_mnp", accessToken, this.refreshToken, expiresIn, refreshExpiresIn)
        }
        authDao.insert(newAuth)
        return authResponse.accessToken
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        Timber.e("KatLogInteractor 222 MNP sTart")
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        // Inserts a blank record with zero expiries first, so the forced non-null read below has a
        // row to return.
        if (!authDao.isMNPAuthExists()) {
            authDao.insert(AuthEntity("operation_mnp", "", "", 0, 0))
        }
        val auth = authDao.getMNPAuth().blockingGet()!!

        if (auth.accessToken.isNullOrEmpty()) {
            builder.removeHeader("Authorization")
        } else {
            builder.header("Authorization", "Bearer ${auth.accessToken}")
        }

        val requestWithoutRefresh = builder.build()
        val response = chain.proceed(requestWithoutRefresh)

        // On 401 the access token is dropped and refreshed under a lock, then the request is retried once
        if (response.code == 401) {
            synchronized(this) {
                // The expired access token is cleared before refreshing. If the refresh then
                // fails, later requests go out without the old token.
                authDao.clearMNPAccessToken()

                val token = refreshMnpAccessToken()
                // When the refresh yields null, control falls out of the lock and the original 401
                // response is returned still open.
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
