/*
 * Gives OkHttp a request to retry when a response demands authentication, using the
 * number-purchase token loaded from AuthDao as a Bearer Authorization header. runBlocking blocks
 * the calling thread because the DAO call suspends. Returning null tells OkHttp to stop and
 * deliver the failed response.
 */
package my.beeline.hub.feature.buynumber.di

import kotlinx.coroutines.runBlocking
import my.beeline.selfservice.data.AuthDao
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent

class BuyNumberTokenInterceptor(private val authDao: AuthDao) : Authenticator, KoinComponent {

    override fun authenticate(route: Route?, response: Response): Request? = runBlocking {
        val requestBuilder = response.request.newBuilder()
        // If reading the stored token throws, the exception is printed and the method returns
        // null, so the request is not retried.
        val userToken = try {
            this@BuyNumberTokenInterceptor.authDao.getNumberPurchaseAuthSuspend()
        } catch (e: Exception) {
            e.printStackTrace()
            return@runBlocking null
        }
        try {
            // A null or empty access token, or the token the server just rejected, also yields
            // null, so an unauthenticated request is never retried.
            if (userToken.accessToken.isNullOrEmpty().not() && response.request.header("Authorization") != "Bearer ${userToken.accessToken}") {
                requestBuilder.header("Authorization", "Bearer ${userToken.accessToken}").build()
                return@runBlocking requestBuilder.build()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@runBlocking null
    }
}
