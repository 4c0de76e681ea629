/*
 * Adds a bearer Authorization header to every outgoing OkHttp request, reading the token from
 * shared preferences on each call, logs the method and URL, then passes the rebuilt request down
 * the chain.
 */
package app.network

import com.zalderio.flycommons.SharedPreferenceManager
import app.work.Logger2
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

import java.io.IOException

internal class RequestTokenInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val lastStringValue = SharedPreferenceManager.instance.getString("BEELINE_TOKEN_AUTH")
        // Casting to OkHttp's internal chain type means any other Chain implementation throws
        // ClassCastException here.
        val realChain = chain as RealInterceptorChain
        val original = realChain.request()
        val request = original.newBuilder().apply {
            // The trim predicate strips leading and trailing characters up to and including space,
            // control characters among them, and header replaces any existing Authorization value.
            header("Authorization", "Bearer ${lastStringValue.trim { it <= ' ' }}")
            method(original.method, original.body)
        }.build()
        Logger2.getInstance().debug("RequestTokenInterceptor", "${request.method} ${request.url}")
        // Failures of the authorized request propagate to the caller
        return realChain.proceed(request)
    }
}
