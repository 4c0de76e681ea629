/*
 * Builds a second, separately named chain for the authorized change-SIM API, with the same order
 * as aSimManagerModule: interceptor, client, Retrofit, API. Unlike that module, the qualifiers
 * here are plain string literals, so a misspelled name only fails when Koin resolves it. Retrofit
 * also uses an RxJava2CallAdapterFactory resolved by type, so the API methods return RxJava types.
 * Because each link is a factory, each resolution of the API builds a new client and Retrofit
 * instance.
 */
package my.beeline.selfservice.di

import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.auth.TokenAuthenticator
import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.Router
import my.beeline.hub.network.interceptors.AuthTokenInterceptor
import my.beeline.selfservice.data.ChangeSimAuthorizedAPI
import my.beeline.selfservice.network.RefreshAPI
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

val changeSimAuthorizedNetworkModule = module {

    factory(named("changeSimAuthorizedHTTPClient")) {
        // The base client, interceptor and factories are resolved by type, as in mnpNetworkModule.
        provideChangeSimAuthorizedOkHttpClient(
            baseClient = get(),
            refreshInterceptor = get(named("changeSimAuthorizedRefreshTokenInterceptor")),
            authTokenInterceptor = get(),
            tokenAuthenticator = get()
        )
    }

    // Uses the same selfServiceRefreshApi qualifier as aSimManagerModule, so both stacks refresh
    // tokens through one shared definition.
    factory(named("changeSimAuthorizedRefreshTokenInterceptor")) {
        provideChangeSimAuthorizedRefreshTokenInterceptor(
            refreshApi = get(named("selfServiceRefreshApi")),
            authPreferences = get(),
            router = get(),
            notificationSystemService = get()
        )
    }

    // The adapter factory is resolved by type, so some loaded module must provide an unnamed
    // RxJava2CallAdapterFactory.
    factory(named("changeSimAuthorizedRetrofit")) {
        provideChangeSimAuthorizedRetrofit(
            client = get(named("changeSimAuthorizedHTTPClient")),
            gsonConverterFactory = get(),
            rxJava2CallAdapterFactory = get(),
            preferences = get()
        )
    }

    // Retrofit builds the implementation from the annotations on the ChangeSimAuthorizedAPI
    // interface.
    factory(named("changeSimAuthorizedApi")) {
        provideChangeSimAuthorizedApi(
            retrofit = get(named("changeSimAuthorizedRetrofit"))
        )
    }
}

fun provideChangeSimAuthorizedApi(retrofit: Retrofit): ChangeSimAuthorizedAPI =
    retrofit.create(ChangeSimAuthorizedAPI::class.java)

/**
 * The body matches provideASimManagerHttpClient: auth interceptor first, refresh interceptor
 * second, then the authenticator and connection retries.
 */
fun provideChangeSimAuthorizedOkHttpClient(
    baseClient: OkHttpClient,
    refreshInterceptor: ChangeSimAuthorizedRefreshTokenInterceptor,
    authTokenInterceptor: AuthTokenInterceptor,
    tokenAuthenticator: TokenAuthenticator
): OkHttpClient = baseClient.newBuilder()
    .addInterceptor(authTokenInterceptor)
    .addInterceptor(refreshInterceptor)
    .authenticator(tokenAuthenticator)
    .retryOnConnectionFailure(true)
    .build()

/**
 * The arguments are passed in order to the interceptor constructor, so the parameter order must
 * follow it.
 */
fun provideChangeSimAuthorizedRefreshTokenInterceptor(
    refreshApi: RefreshAPI,
    authPreferences: Preferences,
    router: Router,
    notificationSystemService: NotificationSystemService
): ChangeSimAuthorizedRefreshTokenInterceptor = ChangeSimAuthorizedRefreshTokenInterceptor(
    refreshApi,
    authPreferences,
    router,
    notificationSystemService
)

/**
 * The base URL comes from the same Telco environment as the ASimManager Retrofit, so both APIs
 * share one host.
 */
fun provideChangeSimAuthorizedRetrofit(
    client: OkHttpClient,
    gsonConverterFactory: GsonConverterFactory,
    rxJava2CallAdapterFactory: RxJava2CallAdapterFactory,
    preferences: EnvironmentPreferences
): Retrofit = Retrofit.Builder()
    .baseUrl(preferences.loadUrl(Environment.Telco))
    .client(client)
    .addConverterFactory(gsonConverterFactory)
    .addCallAdapterFactory(rxJava2CallAdapterFactory)
    .build()
