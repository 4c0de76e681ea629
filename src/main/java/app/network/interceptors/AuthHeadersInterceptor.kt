/*
 * Rebuilds each outgoing OkHttp request with a fixed set of client headers, then passes it down
 * the chain. Values come from preferences, the version provider and the device id provider. The
 * version-check path is sent with only those base headers. Every other request also gets the
 * Fcm-id and mobile-services headers, and the number lookup path has its URL rebuilt from host and
 * path.
 */
package app.network.interceptors

import app.device3.TokenProvider
import logging.TokenStore
import my.beeline.hub.data.preferences.Preferences
import okhttp3.Interceptor
import okhttp3.Response
import app.config3.AppVersionProvider
import my.beeline.hub.utils.StringUtils
internal class AuthHeadersInterceptor(
    val preferences: Preferences,
    val clientVersionProvider: AppVersionProvider,
    val tokenStore: TokenStore,
    val deviceIdProvider: TokenProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()

        // header() replaces any value of the same name already on the request, so these values
        // override whatever the caller set.
        builder.header("channel", "APP")
        builder.header("client", "android")
        builder.header("Accept", "application/json")
        builder.header("Accept-Language", preferences.appLanguage)
        builder.header("Device-Id", deviceIdProvider.getDeviceId())
        builder.header("Client-Version", clientVersionProvider.versionName)
        builder.header("Main-Account", preferences.phoneNumber)

        builder.method(original.method, original.body)

        val url = original.url

        val path = url.toUrl().path

        // Returning here means version checks never carry the Fcm-id or mobile-services headers.
        if (StringUtils.matches(path, "/telco/client/version/check", false)) {
            val newRequest = builder.build()
            return chain.proceed(newRequest)
        }

        // The number lookup is sent to the same host over plain http, without the query string.
        if (StringUtils.matches(path, "auth/my-beeline-number", false)) {
            val host = url.toUrl().host
            builder.url("http://$host$path")
        }

        // Added after the URL rewrite, so the number lookup request gets these headers as well.
        builder.header("Fcm-id", preferences.fcmToken)
        builder.header("mobile-services", "firebase")

        return chain.proceed(builder.build())
    }
}
