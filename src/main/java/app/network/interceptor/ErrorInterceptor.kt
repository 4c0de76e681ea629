/*
 * Recovers from authorization failures by running a suspend callback on the calling OkHttp thread,
 * then sending the same request once more and returning whatever that second attempt gives.
 */
package app.network.interceptor

import app.group.callbacks.SuspendCallbacks
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import kotlin.coroutines.EmptyCoroutineContext

class ErrorInterceptor(
    private val authRepo: Lazy<SuspendCallbacks>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val response = chain.proceed(request)

        // On 401 or 403 the callbacks run first, then the request is sent once more.
        return when (response.code) {

            401 -> {
                // runBlocking holds this thread until the callback finishes, so the second attempt
                // starts only after it has completed.
                runBlocking(EmptyCoroutineContext) {

                    authRepo.value.requestCount()
                    // The first response must be closed before chain.proceed is called again, or
                    // OkHttp refuses the new call.
                    response.close()

                    val retryRequest = request.newBuilder()
                        .build()

                    chain.proceed(retryRequest)
                }
            }

            403 -> {
                runBlocking(EmptyCoroutineContext) {
                    authRepo.value.requestData()
                    response.close()

                    val retryRequest = request.newBuilder()
                        .build()

                    chain.proceed(retryRequest)
                }
            }

            else -> response
        }
    }
}
