/*
 * Exposes the payment network Koin module and two helpers for its HTTP stack. withTimeouts derives
 * a tuned OkHttpClient from an existing one, and createRetrofit uses such a client as the call
 * factory of a Retrofit instance. That Retrofit instance takes its base URL from Storage, so the
 * client's timeouts and redirect rule apply to every call it makes.
 */
package app.di33

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.CallAdapter
import retrofit2.converter.gson.GsonConverterFactory
import app.endpoint.Environment2
import java.util.concurrent.TimeUnit
import my.beeline.hub.data.models.custom.NetworkResultCallAdapterFactory
import my.beeline.hub.di.DorteDorNetworkModule
import org.koin.core.module.Module
import app.environment.Storage

/**
 * Holds the payment (DorteDor) network Koin module; its definitions are the built DorteDorNetworkModule's.
 */
object NetworkModule {

    @JvmField
    val module: Module = DorteDorNetworkModule.instance

}

// Every timeout on the copied client gets the same 60-second limit.
fun withTimeouts(client: OkHttpClient, debug: Boolean): OkHttpClient {
    // newBuilder copies the client's settings and shares its connection pool, leaving the passed
    // client unchanged.
    val builder = client.newBuilder()
    // Redirects are followed only when debug is true.
    builder.followRedirects(debug)
    val unit = TimeUnit.SECONDS
    builder.callTimeout(60L, unit)
    builder.connectTimeout(60L, unit)
    builder.readTimeout(60L, unit)
    builder.writeTimeout(60L, unit)
    return builder.build()
}

fun createRetrofit(
    client: OkHttpClient,
    responseInterceptor: GsonConverterFactory,
    errorInterceptor: CallAdapter.Factory,
    storage: Storage
): Retrofit = Retrofit.Builder().apply {
    baseUrl(storage.load(Environment2.DorteDorEnvironment.instance))
    callFactory(client)
    addConverterFactory(responseInterceptor)
    // Retrofit tries call adapter factories in the order they were added, so errorInterceptor gets
    // the first chance at each return type before NetworkResultCallAdapterFactory.
    addCallAdapterFactory(errorInterceptor)
    addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
}.build()
