package app.di18

import kotlinx.coroutines.runBlocking
import my.beeline.selfservice.data.AuthDao
import okhttp3.Response
import vF.G_2
import vF.b_2
import vF.y_2

/**
 * Authenticator подставляет актуальный mnp access_token из AuthDao в заголовок Authorization
 * и возвращает запрос для повтора.
 */
internal class MnpTokenAuthenticator(
    private val authDao: AuthDao
) : b_2 {

    /**
     * runBlocking holds the calling thread until the token read finishes. Returning null means the
     * request is not retried.
     */
    override fun authenticate(route: G_2?, response: Response): y_2? {
        return runBlocking {
            val originalRequest = response.a
            val builder = originalRequest.c()
            try {
                val mnpToken = authDao.getNumberPurchaseAuthSuspend("operation_mnp")
                val accessToken = mnpToken.accessToken
                // A missing or empty mnp token gives null, so the failed request is not repeated.
                if (accessToken.isNullOrEmpty()) {
                    return@runBlocking null
                }
                builder.d("Authorization", "Bearer ${mnpToken.accessToken}")
                builder.b()
                builder.b()
            } catch (e: Exception) {
                // Any exception while reading the token or building the request also ends in null,
                // with no retry.
                e.printStackTrace()
                null
            }
        }
    }
}
