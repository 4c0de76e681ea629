/*
 * Wires the ASimManager network stack into Koin as a chain of named factories: the refresh-token
 * interceptor feeds the OkHttp client, the client feeds Retrofit, and Retrofit creates the API.
 * Each link looks up the one before it through a qualifier from ASimManagerModuleConst, so those
 * names must match between definition and lookup. Every definition is a factory, so each time the
 * API is resolved a new interceptor, client and Retrofit instance are built. The view model is
 * also registered here, and its interactor is resolved by type from aSimManagerRepositoryModule.
 */
package my.beeline.selfservice.di

import my.beeline.hub.data.models.custom.NetworkResultCallAdapterFactory
import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.auth.TokenAuthenticator
import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.environment.model.Environment
import my.beeline.hub.navigation.Router
import my.beeline.hub.network.interceptors.AuthTokenInterceptor
import my.beeline.selfservice.network.ASimManagerApi
import my.beeline.selfservice.network.RefreshAPI
import my.beeline.selfservice.ui.new_.welrenor.NewDeliveryInfoViewModel
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val aSimManagerModule = module {

    // Only the refresh interceptor is looked up by qualifier; the base client, auth interceptor
    // and authenticator resolve by type, so they come from whichever unnamed definitions are
    // loaded.
    factory(named(ASimManagerModuleConst.HTTPS_CLIENT)) {
        provideASimManagerHttpClient(
            baseClient = get(),
            refreshInterceptor = get(named(ASimManagerModuleConst.RTI)),
            authTokenInterceptor = get(),
            tokenAuthenticator = get()
        )
    }

    factory(named(ASimManagerModuleConst.RTI)) {
        provideASimManagerRefreshTokenInterceptor(
            refreshApi = get(named("selfServiceRefreshApi")),
            authPreferences = get(),
            router = get(),
            notificationSystemService = get()
        )
    }

    // The base URL is read from environment preferences each time this factory runs, so a changed
    // Telco environment takes effect on the next resolution.
    factory(named(ASimManagerModuleConst.RETROFIT)) {
        provideASimManagerRetrofit(
            client = get(named(ASimManagerModuleConst.HTTPS_CLIENT)),
            gsonConverterFactory = get(),
            preferences = get()
        )
    }

    factory(named(ASimManagerModuleConst.ASIM_MANAGER_API)) {
        provideASimManagerApi(
            retrofit = get(named(ASimManagerModuleConst.RETROFIT))
        )
    }

    // Declared without a qualifier, so it is resolved by type.
    viewModel {
        NewDeliveryInfoViewModel(
            aSimManagerInteractor = get()
        )
    }
}

fun provideASimManagerApi(retrofit: Retrofit): ASimManagerApi =
    retrofit.create(ASimManagerApi::class.java)

/**
 * Interceptors run in the order they are added, so the auth-token interceptor handles a request
 * before the refresh interceptor does, while the authenticator is consulted only when OkHttp gets
 * an authentication challenge.
 */
fun provideASimManagerHttpClient(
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
 * The parameter types must match what the ChangeSimAuthorizedRefreshTokenInterceptor constructor
 * takes, because the arguments are passed in order.
 */
fun provideASimManagerRefreshTokenInterceptor(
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
 * Call adapters come from NetworkResultCallAdapterFactory, so the API methods return that result
 * type rather than RxJava types.
 */
fun provideASimManagerRetrofit(
    client: OkHttpClient,
    gsonConverterFactory: GsonConverterFactory,
    preferences: EnvironmentPreferences
): Retrofit = Retrofit.Builder()
    .baseUrl(preferences.loadUrl(Environment.Telco))
    .client(client)
    .addConverterFactory(gsonConverterFactory)
    .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
    .build()
