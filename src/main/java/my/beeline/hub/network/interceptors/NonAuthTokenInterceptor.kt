/*
 * Adds the app's identifying headers to requests that never get an Authorization header, taking
 * Accept-Language from the stored app language. The client version check leaves with only those
 * base headers. Every other request also gets the push registration headers, and the phone-number
 * auth endpoint is rewritten to plain http.
 */
package my.beeline.hub.network.interceptors

import my.beeline.hub.data.models.custom.UserAgent
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.push.PushSourceProvider
import okhttp3.Interceptor
import okhttp3.Response

class NonAuthTokenInterceptor(
    private val preferences: Preferences,
    private val userAgent: UserAgent,
    private val packageInfoService: PackageInfoService,
    private val pushSourceProvider: PushSourceProvider,
) : Interceptor {

    override fun intercept(
        chain: Interceptor.Chain,
    ): Response {
        val request = chain.request()
        val builder = request.newBuilder()
            .headers(
                request.headers.newBuilder()
                    .addUnsafeNonAscii("Params", userAgent.jsonString)
                    .build()
            )
            .header("channel", "APP")
            .header("client", "android")
            .header("Accept", "application/json")
            .header("Accept-Language", preferences.appLanguage)
            .header("Device-Id", userAgent.deviceId)
            .header("Client-Version", packageInfoService.versionName)
            .header("Main-Account", preferences.phoneNumber)
            .method(request.method, request.body)
        val path = request.url.toUrl().path
        // Returning here skips both the http rewrite and the Fcm-id and mobile-services headers.
        if (path.contains("/telco/client/version/check")) {
            return chain.proceed(builder.build())
        }
        // The phone-number auth endpoint is requested over plain http.
        if (path.contains(HTTP_AUTH_URL)) {
            builder.url("http://${request.url.toUrl().host}$path")
        }
        builder.header("Fcm-id", preferences.fcmToken)
        builder.header("mobile-services", pushSourceProvider.getSource())
        return chain.proceed(builder.build())
    }

    companion object {
        /**
         * Matched as a substring of the path, so it applies wherever this segment appears, with or
         * without a leading slash.
         */
        const val HTTP_AUTH_URL = "auth/my-beeline-number"
    }
}
