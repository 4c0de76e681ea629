/*
 * Adds the app's identifying headers to every request, plus the bearer token when one is stored,
 * with no exception for any path. Unlike AuthTokenInterceptor, it sends no OS version, main
 * account or push headers.
 */
package my.beeline.hub.network.interceptors

import my.beeline.hub.data.models.custom.UserAgent
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.metadata.PackageInfoService
import okhttp3.Interceptor
import okhttp3.Response

class ChatAuthTokenInterceptor(
    private val preferences: Preferences,
    private val userAgent: UserAgent,
    private val packageInfoService: PackageInfoService,
) : Interceptor {

    override fun intercept(
        chain: Interceptor.Chain,
    ): Response {
        // Any Params header already on the request is removed first, so the request carries
        // exactly one, holding the current user agent JSON.
        val builder = chain.request()
            .newBuilder()
            .headers(
                chain.request().headers.newBuilder()
                    .removeAll("Params")
                    .addUnsafeNonAscii("Params", userAgent.jsonString)
                    .build()
            )
            .header("channel", "APP")
            .header("client", "android")
            .header("Accept", "application/json")
            .header("Accept-Language", userAgent.lang)
            .header("Device-Id", userAgent.deviceId)
            .header("Client-Version", packageInfoService.versionName)
            .method(chain.request().method, chain.request().body)
        // With an empty token the request goes out without Authorization rather than with an empty
        // Bearer value.
        if (preferences.authToken.isNotEmpty()) {
            builder.header("Authorization", "Bearer ${preferences.authToken}")
        }
        return chain.proceed(builder.build())
    }
}
