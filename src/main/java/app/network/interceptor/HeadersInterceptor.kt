/*
 * Stamps every outgoing request with app, tracing and locale headers, and adds a bearer token when
 * the session holds one.
 */
package app.network.interceptor

import app.group.callbacks.AppInfo
import lambda.PassportDetailsLambda
import network2.NetworkConfig
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

class HeadersInterceptor(
    private val appInfo: AppInfo,
    private val session: NetworkConfig
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        // header() replaces any value already set under the same name, so these never duplicate
        // headers set by the caller.
        requestBuilder.header("X-User-Agent", PassportDetailsLambda.toHeaderValue(appInfo.userAgent()))
        requestBuilder.header("X-App-Install-Id", appInfo.installId())
        // A fresh random id is made on every pass through this interceptor.
        requestBuilder.header("X-Request-Id", UUID.randomUUID().toString())
        requestBuilder.header("Source-Channel", "Simply")
        requestBuilder.header("Language", session.locale)
        requestBuilder.header("Content-Type", "application/json")

        val token = session.accessToken
        if (token.isNotEmpty()) {
            requestBuilder.header("Authorization", "Bearer $token")
        }

        return chain.proceed(requestBuilder.build())
    }
}
