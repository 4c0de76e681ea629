/*
 * Supplies the number-purchase bearer token from AuthDao when OkHttp reports an authentication
 * challenge. Returning a request makes OkHttp resend it with the new header, and returning null
 * stops the retry.
 */
package app.di.definitions

import kotlinx.coroutines.runBlocking
import my.beeline.selfservice.data.AuthDao
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent

class BuyNumberTokenInterceptor(private val authDao: AuthDao) :
    Authenticator, KoinComponent {

    /**
     * runBlocking blocks OkHttp's calling thread until the suspending DAO read finishes.
     */
    override fun authenticate(route: Route?, response: Response): Request? = runBlocking {
        val requestBuilder = response.request.newBuilder()
        try {
            val tokenOverride = authDao.getNumberPurchaseAuthSuspend()

            // Null or empty token, or the token the server just rejected, returns null, which
            // makes OkHttp give up instead of retrying.
            if(tokenOverride.accessToken?.isNotEmpty() == true && response.request.header("Authorization") != "Bearer ${tokenOverride.accessToken}") {
                requestBuilder.header(
                    "Authorization",
                    "Bearer ${tokenOverride.accessToken}"
                )

                requestBuilder.build()

                return@runBlocking requestBuilder.build()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@runBlocking null
    }

}
