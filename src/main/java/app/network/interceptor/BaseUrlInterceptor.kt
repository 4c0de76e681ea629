package app.network.interceptor

import network2.NetworkConfig
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class BaseUrlInterceptor(
    private val endpoints: NetworkConfig
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The base is a bare host; https is prefixed so it parses as a URL.
        val baseHttpUrl = "https://${endpoints.baseUrl}".toHttpUrlOrNull()
        val request = chain.request()

        // Only the host of the request URL is replaced; an unparsable base leaves the request as is.
        val finalRequest = if (baseHttpUrl != null) {
            val newUrl = request.url.newBuilder().apply {
                // Scheme, port and path of the original request are kept.
                host(baseHttpUrl.host)
            }.build()
            request.newBuilder().url(newUrl).build()
        } else {
            request
        }

        return chain.proceed(finalRequest)
    }
}
