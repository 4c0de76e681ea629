/*
 * Builds Retrofit instances and an authenticated OkHttp client, and registers error mapping and
 * interceptors as Koin singletons. Both Retrofit builders read the base URL from Storage under the
 * same key, so clients built by either one point at the same host.
 */
package app.di33

import app.endpoint.Environment2
import app.environment.Storage
import app.network.interceptors.AppHeaderInterceptor
import app.network.interceptors.MetricsInterceptor
import app.network.interceptors.AuthHeaderInterceptor
import interceptors.RequestInterceptor
import interceptors.SessionInterceptor
import my.beeline.hub.data.models.custom.NetworkResultCallAdapterFactory
import my.beeline.hub.data.repository.core.auth.TokenAuthenticator
import app.network4.ApiErrorMapper
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

fun buildServiceClient(
    client: OkHttpClient,
    converter: GsonConverterFactory,
    storage: Storage,
): Retrofit = Retrofit.Builder().apply {
    // Retrofit rejects a base URL whose path does not end in '/'.
    baseUrl(storage.load(Environment2.TelcoEnvironment.instance))
    client(client)
    addConverterFactory(converter)
}.build()

/**
 * Returns a derived client that shares the receiver's connection pool and dispatcher. The receiver
 * is left unchanged, and the given authenticator replaces any it had.
 */
fun OkHttpClient.withAuthenticator(
    interceptor: RequestInterceptor,
    authenticator: TokenAuthenticator,
): OkHttpClient = newBuilder().apply {
    addInterceptor(interceptor)
    authenticator(authenticator)
}.build()

fun buildClientAdapter(
    client: OkHttpClient,
    converter: GsonConverterFactory,
    storage: Storage,
): Retrofit = Retrofit.Builder().apply {
    baseUrl(storage.load(Environment2.TelcoEnvironment.instance))
    client(client)
    addConverterFactory(converter)
    // Retrofit also consults this factory when adapting service method return types; this is the
    // only difference from buildServiceClient.
    addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
}.build()

internal object NetworkModule2 {
    val module: Module = module {

        // Each definition is a single, so one shared instance is created on first resolution.
        single { ApiErrorMapper(get()) }

        single { MetricsInterceptor(get()) }

        single { RequestInterceptor(get(), get(), get(), get()) }

        single { SessionInterceptor(get(), get(), get()) }

        single { AuthHeaderInterceptor(get(), get(), get(), get()) }

        single { AppHeaderInterceptor(get(), get(), get()) }
    }
}
