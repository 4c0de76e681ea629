/*
 * Reports every HTTP call that passes through it to AppMetrica, naming it by HTTP method and
 * endpoint path. A call that returns a response, whatever its status, becomes an event with its
 * status code and timing. A call that throws becomes an error event, and the same exception is
 * then thrown on to the caller.
 */
package my.beeline.hub.network.interceptors

import my.beeline.hub.analytics.appmetrica.AppMetricaReporter
import my.beeline.hub.analytics.model.ErrorEvent
import my.beeline.hub.analytics.model.Event
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.HTTP
import retrofit2.http.OPTIONS
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

class AnalyticsInterceptor(
    private val reporter: AppMetricaReporter,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val method = request.method
        // Takes the path template from the first HTTP-method annotation on the Retrofit service
        // method, so @GET("users/{id}") gives "users/{id}" for every id. With no Invocation tag,
        // or no such annotation, it falls back to the concrete URL path.
        val path = request.tag(Invocation::class.java)?.method()?.annotations
            ?.let { annotations ->
                for (annotation in annotations) {
                    return@let when (annotation) {
                        is GET -> annotation.value
                        is POST -> annotation.value
                        is PUT -> annotation.value
                        is PATCH -> annotation.value
                        is HEAD -> annotation.value
                        is DELETE -> annotation.value
                        is OPTIONS -> annotation.value
                        is HTTP -> annotation.path
                        else -> continue
                    }
                }
                null
            } ?: request.url.toUrl().path
        val event = "$method:$path"
        try {
            val response = chain.proceed(request)
            // executionTime is the gap between OkHttp's send and receive timestamps; for example,
            // sent at 1000 and received at 1250 gives 250 ms.
            reporter.reportEvent(
                Event(
                    name = event,
                    payload = mapOf(
                        "statusCode" to response.code,
                        "executionTime" to (response.receivedResponseAtMillis - response.sentRequestAtMillis),
                    ),
                )
            )
            return response
        } catch (exception: Throwable) {
            reporter.reportError(ErrorEvent(event, exception))
            throw exception
        }
    }
}
