package app.di18

import kotlinx.coroutines.runBlocking
import my.beeline.selfservice.data.AuthDao
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Authenticator подставляет актуальный mnp access_token из AuthDao в заголовок Authorization
 * и возвращает запрос для повтора.
 */
internal class MnpTokenAuthenticator(
    private val authDao: AuthDao
) : Authenticator {

    /**
     * runBlocking holds the calling thread until the token read finishes. Returning null means the
     * request is not retried.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        return runBlocking {
            val originalRequest = response.request
            val builder = originalRequest.newBuilder()
            try {
                val mnpToken = authDao.getNumberPurchaseAuthSuspend("operation_mnp")
                val accessToken = mnpToken.accessToken
                // A missing or empty mnp token, or the same token the server just rejected, gives null,
                // so the failed request is not repeated.
                if (accessToken.isNullOrEmpty() || originalRequest.header("Authorization") == "Bearer $accessToken") {
                    return@runBlocking null
                }
                builder.header("Authorization", "Bearer ${mnpToken.accessToken}")
                builder.build()
                builder.build()
            } catch (e: Exception) {
                // Any exception while reading the token or building the request also ends in null,
                // with no retry.
                e.printStackTrace()
                null
            }
        }
    }
}
