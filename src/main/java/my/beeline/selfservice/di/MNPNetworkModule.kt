/*
 * Koin bindings that build the MNP API. It is a Retrofit service whose OkHttp client comes from
 * the shared base client, with an auth token interceptor and the MNP refresh interceptor added.
 * Each binding is a factory, so every resolution builds a fresh interceptor, client, Retrofit and
 * API. Named qualifiers keep these instances apart from other clients of the same types.
 */
package my.beeline.selfservice.di

import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.network.interceptors.AuthTokenInterceptor
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.MNPAPI
import my.beeline.selfservice.network.RefreshAPI
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val mnpNetworkModule: Module =
    module {

        // The unnamed get() calls resolve the base OkHttpClient and the AuthTokenInterceptor by
        // type from other modules.
        factory(named("mnpHTTPClient")) {
            provideMNPOkHttpClient(get(), get(named("mnpRefreshTokenInterceptor")), get())
        }

        factory(named("mnpRefreshTokenInterceptor")) { provideMNPRefreshTokenInterceptor(get(named("selfServiceRefreshApi")), get(named("selfServiceAuthDao"))) }

        factory(named("mnpRetrofit")) {
            provideMNPRetrofit(get(named("mnpHTTPClient")), get(), get(), get())
        }

        factory(named("mnpApi")) { provideMNPApi(get(named("mnpRetrofit"))) }
    }

fun provideMNPApi(retrofit: Retrofit): MNPAPI = retrofit.create(MNPAPI::class.java)

/**
 * authTokenInterceptor is added first, so it runs outside the refresh interceptor. Any
 * Authorization header it sets is then replaced or removed by the refresh interceptor.
 */
fun provideMNPOkHttpClient(
    baseClient: OkHttpClient,
    refreshInterceptor: MNPRefreshTokenInterceptor,
    authTokenInterceptor: AuthTokenInterceptor,
): OkHttpClient =
    baseClient.newBuilder().addInterceptor(authTokenInterceptor).addInterceptor(refreshInterceptor)
        .retryOnConnectionFailure(true).build()

fun provideMNPRefreshTokenInterceptor(refreshApi: RefreshAPI, authDao: AuthDao): MNPRefreshTokenInterceptor =
    MNPRefreshTokenInterceptor(refreshApi, authDao)

/**
 * The base URL is read when the builder runs. Because the binding is a factory, each resolution
 * reads the current Telco environment URL again.
 */
fun provideMNPRetrofit(
    client: OkHttpClient,
    gsonConverterFactory: GsonConverterFactory,
    rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
    preferences: EnvironmentPreferences,
): Retrofit =
    Retrofit.Builder()
        .baseUrl(preferences.loadUrl(Environment.Telco))
        .client(client)
        .addConverterFactory(gsonConverterFactory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .build()
