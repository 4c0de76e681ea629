package com.zalderio.flycommons

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Adds the stored access token ("BEELINE_TOKEN_AUTH", renewed by [TokenAuthenticator]) to every
 * request of the authenticated clients.
 */
class RequestTokenInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = SharedPreferenceManager.instance.getString("BEELINE_TOKEN_AUTH")
        val request = chain.request().newBuilder()
            .header("Authorization", "Bearer ${token.trim()}")
            .build()
        return chain.proceed(request)
    }
}
