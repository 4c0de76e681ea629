/*
 * Koin bindings that build the number-purchase API. A Retrofit service runs on a client made from
 * the shared base OkHttpClient, with an auth token interceptor and a number-purchase refresh
 * interceptor added. Its refresh interceptor takes the same "selfServiceRefreshApi" and
 * "selfServiceAuthDao" bindings as the MNP module. Every binding is a factory, so each lookup of
 * "numberPurchaseApi" builds the whole chain again: the interceptor, the client, the Retrofit
 * instance and the API proxy.
 */
package my.beeline.selfservice.di

import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.network.interceptors.AuthTokenInterceptor
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.NumberPurchaseAPI
import my.beeline.selfservice.network.NumberPurchaseRefreshTokenInterceptor
import my.beeline.selfservice.network.RefreshAPI
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val numberPurchaseNetworkModule: Module =
    module {

        // The two unnamed get() calls resolve the base OkHttpClient and the AuthTokenInterceptor
        // by type.
        factory(named("numberPurchaseHTTPClient")) {
            provideNumberPurchaseOkHttpClient(get(), get(named("numberPurchaseRefreshTokenInterceptor")), get())
        }

        factory(named("numberPurchaseRefreshTokenInterceptor")) {
            provideNumberPurchaseRefreshTokenInterceptor(get(named("selfServiceRefreshApi")), get(named("selfServiceAuthDao")))
        }

        factory(named("numberPurchaseRetrofit")) {
            provideNumberPurchaseRetrofit(get(named("numberPurchaseHTTPClient")), get(), get(), get())
        }

        factory(named("numberPurchaseApi")) { provideNumberPurchaseApi(get(named("numberPurchaseRetrofit"))) }
    }

/**
 * Retrofit makes a proxy whose calls go through the client and converters of the Retrofit it is
 * given.
 */
fun provideNumberPurchaseApi(retrofit: Retrofit): NumberPurchaseAPI =
    retrofit.create(NumberPurchaseAPI::class.java)

/**
 * newBuilder keeps the base client's settings and interceptors. The two added interceptors run
 * after them, auth token first and refresh second, so the refresh interceptor has the last word on
 * headers.
 */
fun provideNumberPurchaseOkHttpClient(
    baseClient: OkHttpClient,
    refreshInterceptor: NumberPurchaseRefreshTokenInterceptor,
    authTokenInterceptor: AuthTokenInterceptor,
): OkHttpClient =
    baseClient.newBuilder().addInterceptor(authTokenInterceptor).addInterceptor(refreshInterceptor)
        .retryOnConnectionFailure(true).build()

fun provideNumberPurchaseRefreshTokenInterceptor(
    refreshApi: RefreshAPI,
    authDao: AuthDao,
): NumberPurchaseRefreshTokenInterceptor =
    NumberPurchaseRefreshTokenInterceptor(refreshApi, authDao)

/**
 * The base URL comes from the Telco environment and is read again on each factory resolution.
 */
fun provideNumberPurchaseRetrofit(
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
