/*
 * Exposes selfServiceNetworkModule, filled from SelfServiceNetworkBeans, plus internal builders
 * for a network stack: an authenticated OkHttp client feeding a Telco-based Retrofit that yields
 * API, and a plain client for RefreshAPI, from which the refresh interceptor is made.
 */
package my.beeline.selfservice.di

import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.hub.data.repository.core.auth.TokenAuthenticator
import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.network.interceptors.AuthTokenInterceptor
import my.beeline.selfservice.data.API
import my.beeline.selfservice.network.RefreshAPI

import okhttp3.OkHttpClient

import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val selfServiceNetworkModule = module(
    moduleDeclaration = SelfServiceNetworkBeans,
)

@Deprecated("only change sim and identification uses it")
internal fun provideRefreshTokenAuthenticationInterceptor(
    selfServiceRefreshApi: RefreshAPI,
    authPreferences: SelfServicePreferences,
): RefreshTokenAuthenticationInterceptor {
    return RefreshTokenAuthenticationInterceptor(
        refreshApi = selfServiceRefreshApi,
        authPreferences = authPreferences,
    )
}

/**
 * The base URL is read from the Telco environment once, when this Retrofit is built; Retrofit
 * rejects a base URL whose path does not end in a slash.
 */
@Deprecated("only change sim and identification uses it")
internal fun provideRetrofit(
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

@Deprecated("only change sim and identification uses it")
internal fun provideSelfServiceOkHttpClient(
  baseClient: OkHttpClient,
  refreshInterceptor: RefreshTokenAuthenticationInterceptor,
  authTokenInterceptor: AuthTokenInterceptor,
  tokenAuthenticator: TokenAuthenticator,
): OkHttpClient {

  // Application interceptors run in the order added, so authTokenInterceptor handles each request
  // before refreshInterceptor; OkHttp consults the authenticator when a response comes back 401.
  return baseClient.newBuilder()
    .addInterceptor(authTokenInterceptor)
    .addInterceptor(refreshInterceptor)
    .authenticator(tokenAuthenticator)
    .retryOnConnectionFailure(true)
    .build()
}

@Deprecated("only change sim and identification uses it")
internal fun provideSelfServiceApi(
    retrofit: Retrofit,
): API {
    return retrofit.create(API::class.java)
}

@Deprecated("only change sim and identification uses it")
internal fun provideSelfServiceRefreshOkHttpClient(
    baseClient: OkHttpClient,
): OkHttpClient {

    // Built without the auth interceptors or authenticator, so calls through it skip them;
    // newBuilder shares the base client's connection pool and dispatcher.
    return baseClient.newBuilder()
            .retryOnConnectionFailure(true)
            .build()
}

@Deprecated("only change sim and identification uses it")
internal fun provideSelfServiceRefreshApi(
    retrofit: Retrofit,
): RefreshAPI {
    return retrofit.create(RefreshAPI::class.java)
}
