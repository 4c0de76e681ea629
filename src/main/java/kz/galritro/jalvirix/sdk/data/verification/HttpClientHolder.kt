/*
 * Shares one OkHttp client, which keeps at most two idle connections for five seconds and retries
 * on connection failure.
 */
package kz.galritro.jalvirix.sdk.data.verification

import java.util.concurrent.TimeUnit
import app.network.interceptor.AndroidHttpLogger
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal object HttpClientHolder {
    /**
     * The client copies this value when the object initializes, so a later reassignment never
     * changes its logging.
     */
    var httpLoggingInterceptor: Interceptor =
        HttpLoggingInterceptor(AndroidHttpLogger()).setLevel(HttpLoggingInterceptor.Level.NONE)

    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(httpLoggingInterceptor)
        .connectionPool(ConnectionPool(2, 5, TimeUnit.SECONDS))
        .retryOnConnectionFailure(true)
        .build()
}
