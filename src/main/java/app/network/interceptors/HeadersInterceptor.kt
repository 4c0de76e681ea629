/*
 * Adds client, device, OS and version headers to each request. Every path except the version check
 * also gets a Bearer token and the Fcm headers. The order matters: the early return for the
 * version check comes before the Authorization header is added.
 */
package app.network.interceptors

import android.os.Build
import app.device3.TokenProvider
import logging.TokenStore
import my.beeline.hub.data.preferences.Preferences
import okhttp3.Interceptor
import okhttp3.Response
import app.config3.AppVersionProvider
internal class HeadersInterceptor(
    val preferences: Preferences,
    val clientVersionProvider: AppVersionProvider,
    val tokenStore: TokenStore,
    val deviceIdProvider: TokenProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()

        builder.header("channel", "APP")
        builder.header("Client", "ANDROID")
        builder.header("Accept", "application/json")
        builder.header("Accept-Language", preferences.appLanguage)
        builder.header("Device-Id", deviceIdProvider.getDeviceId())
        // SDK_INT is the Android API level, for example 34, sent as the text "34".
        builder.header("Os-version", Build.VERSION.SDK_INT.toString())
        builder.header("Client-Version", clientVersionProvider.versionName)
        builder.header("Main-Account", preferences.phoneNumber)

        builder.method(original.method, original.body)

        val path = original.url.toUrl().path

        // This is a case-sensitive substring test, so any path that contains the version-check
        // segment skips the Authorization and Fcm headers.
        if (path.contains("/telco/client/version/check", false)) {
            val newRequest = builder.build()
            return chain.proceed(newRequest)
        }

        val token = preferences.authToken
        // An empty stored token means no Authorization header at all, rather than a bare "Bearer "
        // value.
        if (token.isNotEmpty()) {
            builder.header("Authorization", "Bearer $token")
        }

        builder.header("Fcm-id", preferences.fcmToken)
        builder.header("mobile-services", "firebase")

        return chain.proceed(builder.build())
    }
}
