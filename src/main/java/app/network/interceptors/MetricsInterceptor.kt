/*
 * Times and labels every request for analytics. Each request is named by its method and path,
 * preferring the Retrofit annotation template over the concrete URL. Completed responses go to the
 * tracker with status and duration, and error statuses also go to AppMetrica. Exceptions are
 * reported and then rethrown.
 */
package app.network.interceptors

import app.analytics8.Event
import io.appmetrica.analytics.AppMetrica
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
import analytics4.AppMetricaTracker

internal class MetricsInterceptor(val reporter: AppMetricaTracker) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Retrofit tags the requests it builds with an Invocation. Requests made outside Retrofit
        // have no tag, so pathAnnotation stays null.
        val invocation = request.tag(Invocation::class.java)
        val pathAnnotation = invocation?.method()?.annotations
            ?.firstNotNullOfOrNull {
                // Takes the first annotation on the service method that carries a path template;
                // @HTTP keeps its template in the path field instead of value.
                when (it) {
                    is GET -> it.value
                    is PUT -> it.value
                    is POST -> it.value
                    is PATCH -> it.value
                    is DELETE -> it.value
                    is HEAD -> it.value
                    is OPTIONS -> it.value
                    is HTTP -> it.path
                    else -> null
                }
            }

        // For example, @GET("users/{id}") gives "GET:users/{id}" rather than the concrete id, so
        // metrics group by endpoint.
        val path = "${request.method}:${pathAnnotation ?: request.url.toUrl().path}"

        return try {
            val response = chain.proceed(request)
            reportRequest(path, response)
            // A status of 400 or more is logged twice: once through reportRequest and again as a
            // request_error event.
            if (response.code >= 400) AppMetrica.reportEvent("request_error", mapOf("statusCode" to response.code, "path" to path))
            response
        } catch (t: Throwable) {
            AppMetrica.reportError(path, t)
            throw t
        }
    }

    fun reportRequest(path: String, response: Response) {
        val statusCode = response.code
        // Both values are OkHttp's millisecond timestamps, so the difference is the round-trip
        // time, for example 1250 − 1000 = 250 ms.
        val executionTime = response.receivedResponseAtMillis - response.sentRequestAtMillis
        val event = Event(path, mapOf(
            "statusCode" to statusCode,
            "executionTime" to executionTime
        ))
        reporter.logEvent(event)
    }
}
