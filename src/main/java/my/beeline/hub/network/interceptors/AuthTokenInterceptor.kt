/*
 * Adds the app's identifying headers to each request. Every request except the client version
 * check also gets the user's bearer token and the push registration headers. Headers set with
 * header() replace any value the request already had under that name.
 */
package my.beeline.hub.network.interceptors

import android.os.Build
import my.beeline.hub.data.models.custom.UserAgent
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.push.PushSourceProvider
import okhttp3.Interceptor
import okhttp3.Response

class AuthTokenInterceptor(
    private val preferences: Preferences,
    private val userAgent: UserAgent,
    private val packageInfoService: PackageInfoService,
    private val pushSourceProvider: PushSourceProvider,
) : Interceptor {

    override fun intercept(
        chain: Interceptor.Chain,
    ): Response {
        val request = chain.request()
        // Params carries the user agent JSON through addUnsafeNonAscii, which lets the value hold
        // characters outside ASCII.
        val builder = request.newBuilder()
            .headers(
                request.headers.newBuilder()
                    .addUnsafeNonAscii("Params", userAgent.jsonString)
                    .build()
            )
            .header("channel", "APP")
            .header("Client", "ANDROID")
            .header("Accept", "application/json")
            .header("Accept-Language", userAgent.lang)
            .header("Device-Id", userAgent.deviceId)
            .header("Os-version", Build.VERSION.SDK_INT.toString())
            .header("Client-Version", packageInfoService.versionName)
            .header("Main-Account", preferences.phoneNumber)
            .method(request.method, request.body)
        val path = request.url.toUrl().path
        // The version check is sent before the Authorization, Fcm-id and mobile-services headers
        // are added. The substring match catches any path that contains this segment.
        if (path.contains("/telco/client/version/check")) {
            return chain.proceed(builder.build())
        }
        val authToken = preferences.authToken
        // An empty stored token means no Authorization header at all, not an empty Bearer value.
        if (authToken.isNotEmpty()) {
            builder.header("Authorization", "Bearer $authToken")
        }
        builder.header("Fcm-id", preferences.fcmToken)
        builder.header("mobile-services", pushSourceProvider.getSource())
        return chain.proceed(builder.build())
    }
}
