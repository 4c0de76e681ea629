/*
 * Adds its own header set to every request: app-engine, app-key, app-version and app-platform
 * describe the client, alongside Params, Accept and the stored app language. The bearer token is
 * added when one is stored, and the push registration headers are always added. No path is exempt.
 */
package my.beeline.hub.network.interceptors

import my.beeline.hub.data.models.custom.UserAgent
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.push.PushSourceProvider
import okhttp3.Interceptor
import okhttp3.Response

class SimplyAuthTokenInterceptor(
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
            .header("Accept", "application/json")
            .header("Accept-Language", preferences.appLanguage)
            .header("app-engine", "native")
            .header("app-key", "mybeeline")
            .header("app-version", packageInfoService.versionName)
            .header("app-platform", "android")
            .method(request.method, request.body)
        val authToken = preferences.authToken
        // An empty token leaves out Authorization entirely.
        if (authToken.isNotEmpty()) {
            builder.header("Authorization", "Bearer $authToken")
        }
        builder.header("Fcm-id", preferences.fcmToken)
        // Fcm-id and mobile-services are set on every request, including those sent without a
        // token.
        builder.header("mobile-services", pushSourceProvider.getSource())
        return chain.proceed(builder.build())
    }
}
