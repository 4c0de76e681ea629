/*
 * Shared logger that records full bodies and headers while masking the Authorization value.
 */
package app.network.interceptor

import okhttp3.logging.HttpLoggingInterceptor

object HttpLoggingSetup {
    val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor(AndroidHttpLogger()).apply {
        level = HttpLoggingInterceptor.Level.BODY
        redactHeader("Authorization")
    }
}
