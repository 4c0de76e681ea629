/*
 * Declares the Koin module that wires Mobile ID sign-in: URL helpers, environment storage,
 * Retrofit services, use-case objects, the OAuth launcher and the view model. Factories are
 * rebuilt on each lookup while singles such as Storage, the Mobile ID Retrofit and its token API
 * are shared, and createRetrofit builds the Retrofit whose base URL comes from Storage.
 */
package app.mobileid.di

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.endpoint.Environment2
import app.environment.Storage
import feature.mobileid.impl.MobileIdAuthenticatorImpl
import feature.mobileid.impl.UriCodeExtractor
import my.beeline.hub.data.models.custom.NetworkResultCallAdapterFactory
import my.beeline.hub.feature.mobileid.MobileIdOAuthViewModel
import my.beeline.hub.feature.mobileid.api.UrlBuilder
import okhttp3.OkHttpClient
import app.environment.EnvironmentUrlStore
import hub.auth.api.MobileIdTokenApi
import hub.auth.api.UserTypeApi
import my.beeline.hub.analytics.AnalyticsScreen
import my.beeline.hub.di.Constants
import my.beeline.hub.feature.mobileid.api.MobileIdApi
import my.beeline.hub.feature.mobileid.api.OAuthLauncher
import org.koin.core.qualifier.named
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import app.mobileid.usecase.MobileIdAuthApi
import app.mobileid.usecase.MobileIdDataSources
import app.mobileid.usecase.MobileIdLoginInteractor
import app.mobileid.usecase.MobileIdNetworkDeps
import app.mobileid.usecase.MobileIdServiceHolder
import app.mobileid.usecase.MobileIdModule

val mobileIdModule = module {
    // Factories return a new instance on every get.
    factory { UriCodeExtractor() } bind MobileIdAuthApi::class
    factory<UrlProvider> { AppUrlProvider(get()) }
    factory<UrlBuilder> { AuthUrlBuilder(get(), get(), get()) }
    factory<MobileIdApi> { MobileIdAuthenticatorImpl(get(), get(), get(), get(), AnalyticsScreen(get()), get()) }
    single<Storage> { EnvironmentUrlStore(get()) }
    // Named MobileID so the token API definition picks this instance; its base URL is read from
    // Storage once, when the single is first created.
    single(named("MobileID")) { createRetrofit(Environment2.MobileIdEnvironment.instance, get(Constants.OkHttpClientType.BASE), get(), get()) }
    single { get<Retrofit>(named("MobileID")).create(MobileIdTokenApi::class.java) }
    // The unqualified get needs a Retrofit registered without a qualifier; the MobileID one does
    // not satisfy it.
    single { get<Retrofit>().create(UserTypeApi::class.java) }
    factory { MobileIdDataSources(get(), get()) }
    factory { MobileIdModule(get(), get(), get(), get()) }
    factory { MobileIdServiceHolder(get<MobileIdAuthApi>()) }
    factory { MobileIdNetworkDeps(get(), get()) }
    factory { MobileIdLoginInteractor(get(), get(), get(), get()) }
    // One MobileIdStore is returned both for its own type and for OAuthLauncher, so both lookups
    // get the same object.
    single { MobileIdStore() } bind OAuthLauncher::class
    // The third argument is a String resolved through Koin, so a String must be available there
    // when the view model is requested.
    viewModel { MobileIdOAuthViewModel(get(), get(), get<String>()) }
}

/**
 * Retrofit tries call adapter factories in the order added, so NetworkResultCallAdapterFactory
 * gets the first chance to adapt a return type and RxJava2CallAdapterFactory handles only what it declines.
 */
fun createRetrofit(
    environment: Environment2,
    client: OkHttpClient,
    converterFactory: GsonConverterFactory,
    storage: Storage
): Retrofit = Retrofit.Builder()
    .baseUrl(storage.load(environment))
    .callFactory(client)
    .addConverterFactory(converterFactory)
    .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .build()
