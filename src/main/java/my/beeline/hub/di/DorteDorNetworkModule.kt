/*
 * Registers Koin bindings for payment and transport HTTP interfaces. Each DorteDor binding derives
 * its own OkHttpClient from the shared base client, sets 60-second timeouts and a redirect flag,
 * wraps it in a Retrofit aimed at the DorteDor URL from EnvironmentPreferences, and creates one
 * interface from it. Simply bindings go through two qualified factories instead: "simply_okhttp"
 * adds token handling to the client and "simply_retrofit" aims it at the Telco URL. Singles read
 * their base URL once, on first resolution, while the Simply factories read it again on every
 * resolution.
 */
package my.beeline.hub.di

import app.velvivia.api.VelviViaApi
import java.util.concurrent.TimeUnit
import my.beeline.hub.data.models.custom.NetworkResultCallAdapterFactory
import my.beeline.hub.data.repository.core.auth.TokenAuthenticator
import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.network.SimplyActionsApi
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.network.beeline_pay.DorteDorAPINoRedirect
import my.beeline.hub.network.beeline_pay.SimplyApi
import my.beeline.hub.network.beeline_pay.transport.InnoforcePayApi
import my.beeline.hub.network.beeline_pay.transport.TolemPayApi
import my.beeline.hub.network.interceptors.AuthTokenInterceptor
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object DorteDorNetworkModule {

    val instance: Module = module {
        // Koin runs a single's lambda once, on first get(), so this interface keeps its client and
        // Retrofit for the container's lifetime. No two singles here share a Retrofit or
        // OkHttpClient object.
        single {
            provideDorteDorAPIService(
                provideDorteDorRetrofit(provideDorteDorDefaultOkHttpClient(get(), true), get(), get(), get())
            )
        }
        single {
            provideTolemAPIService(
                provideDorteDorRetrofit(provideDorteDorDefaultOkHttpClient(get(), true), get(), get(), get())
            )
        }
        // Same client setup as the other DorteDor services except redirects are not followed, so 3xx
        // responses reach the caller as-is.
        single {
            provideDorteDorAPINoRedirectService(
                provideDorteDorRetrofit(provideDorteDorDefaultOkHttpClient(get(), false), get(), get(), get())
            )
        }
        single {
            provideInnoforceAPIService(
                provideDorteDorRetrofit(provideDorteDorDefaultOkHttpClient(get(), true), get(), get(), get())
            )
        }
        single {
            provideDorteDorRetrofit(provideDorteDorDefaultOkHttpClient(get(), true), get(), get(), get())
                .create(VelviViaApi::class.java)
        }
        // The redirect-free client lets ServiceRedirectApi receive 3xx responses directly instead
        // of the response they point to.
        single {
            provideDorteDorRetrofit(provideDorteDorDefaultOkHttpClient(get(), false), get(), get(), get())
                .create(app.velvivia.api.ServiceRedirectApi::class.java)
        }
        single {
            provideDorteDorRetrofit(provideDorteDorDefaultOkHttpClient(get(), true), get(), get(), get())
                .create(pay.transport.TolemApi::class.java)
        }
        single {
            provideDorteDorRetrofit(provideDorteDorDefaultOkHttpClient(get(), true), get(), get(), get())
                .create(pay.transport.InnoforceApi::class.java)
        }

        // This is a single, so the Simply actions interface keeps the Retrofit, client and Telco
        // URL from its first resolution, whereas the two factories below get a fresh Retrofit and
        // OkHttpClient each time.
        single { provideSimplyActionsApi(get(named("simply_retrofit"))) }
        factory { provideSimplyAPIService(get(named("simply_retrofit"))) }
        // This app.velvivia SimplyApi is a different type from the beeline_pay SimplyApi on the
        // line above, so both bindings coexist on the same qualified Retrofit setup.
        factory { get<Retrofit>(named("simply_retrofit")).create(app.velvivia.api.SimplyApi::class.java) }

        // Simply endpoints use their own Retrofit and OkHttp client, resolved by qualifier
        factory(named("simply_retrofit")) { provideSimplyRetrofit(get(named("simply_okhttp")), get(), get()) }
        // Redirects are followed here, and the auth interceptor plus authenticator are added only
        // on this Simply client, not on the DorteDor ones.
        factory(named("simply_okhttp")) { provideSimplyOkHttpClient(get(), true, get(), get()) }
    }

    private fun provideDorteDorAPINoRedirectService(retrofit: Retrofit): DorteDorAPINoRedirect =
        retrofit.create(DorteDorAPINoRedirect::class.java)

    private fun provideDorteDorAPIService(retrofit: Retrofit): DorteDorAPI =
        retrofit.create(DorteDorAPI::class.java)

    /**
     * newBuilder() copies the base client's settings, including its interceptors, and the result
     * shares the base client's connection pool and dispatcher. Only the redirect flag and the
     * timeouts are overridden here, and the 60-second callTimeout bounds the whole call, redirects
     * included.
     */
    private fun provideDorteDorDefaultOkHttpClient(client: OkHttpClient, followRedirects: Boolean): OkHttpClient =
        client.newBuilder()
            .followRedirects(followRedirects)
            .callTimeout(60L, TimeUnit.SECONDS)
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .build()

    /**
     * Retrofit tries call adapter factories in the order they were added, so RxJava return types
     * go to the RxJava2 adapter and only the remaining types fall to
     * NetworkResultCallAdapterFactory. baseUrl throws if the loaded URL's path lacks a trailing
     * slash, and that error surfaces when the binding is first resolved.
     */
    private fun provideDorteDorRetrofit(
        client: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory,
        rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
        environmentPreferences: EnvironmentPreferences
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(environmentPreferences.loadUrl(Environment.DorteDor))
            .client(client)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(rxJava2CallAdapterFactory)
            .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
            .build()

    private fun provideInnoforceAPIService(retrofit: Retrofit): InnoforcePayApi =
        retrofit.create(InnoforcePayApi::class.java)

    private fun provideSimplyAPIService(retrofit: Retrofit): SimplyApi =
        retrofit.create(SimplyApi::class.java)

    private fun provideSimplyActionsApi(retrofit: Retrofit): SimplyActionsApi =
        retrofit.create(SimplyActionsApi::class.java)

    /**
     * addInterceptor registers an application interceptor, which runs once per call rather than
     * once per redirect hop. OkHttp consults the authenticator when a response comes back 401. The
     * only caller passes followRedirects as true.
     */
    private fun provideSimplyOkHttpClient(
        client: OkHttpClient,
        followRedirects: Boolean,
        authTokenInterceptor: AuthTokenInterceptor,
        tokenAuthenticator: TokenAuthenticator
    ): OkHttpClient =
        client.newBuilder()
            .followRedirects(followRedirects)
            .addInterceptor(authTokenInterceptor)
            .authenticator(tokenAuthenticator)
            .callTimeout(60L, TimeUnit.SECONDS)
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .build()

    /**
     * Points at the Telco URL, not DorteDor, and has no RxJava2 adapter, so Simply interfaces must
     * use return types the NetworkResult factory or Retrofit's built-ins can adapt.
     */
    private fun provideSimplyRetrofit(
        client: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory,
        environmentPreferences: EnvironmentPreferences
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(environmentPreferences.loadUrl(Environment.Telco))
            .client(client)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
            .build()

    private fun provideTolemAPIService(retrofit: Retrofit): TolemPayApi =
        retrofit.create(TolemPayApi::class.java)
}
