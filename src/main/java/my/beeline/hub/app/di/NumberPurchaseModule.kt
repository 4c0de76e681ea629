/*
 * Wires the buy-number feature into Koin by including its implementation module, binding
 * BuyNumberImpl as BuyNumberApi and building one named OkHttp client that adds the auth token
 * interceptor to each request and hands authentication challenges to BuyNumberTokenInterceptor.
 */
package my.beeline.hub.app.di

import my.beeline.hub.feature.buynumber.api.BuyNumberApi
import my.beeline.hub.feature.buynumber.BuyNumberImpl
import my.beeline.hub.feature.buynumber.di.BuyNumberTokenInterceptor
import my.beeline.hub.feature.buynumber.di.buyNumberImplModule
import my.beeline.hub.network.interceptors.AuthTokenInterceptor
import okhttp3.OkHttpClient
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.onOptions
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val buyNumberModule = module {
    includes(buyNumberImplModule)

    factoryOf(::BuyNumberImpl).onOptions { bind<BuyNumberApi>() }

    singleOf(::BuyNumberTokenInterceptor)
    // The qualifier keeps this client apart from any unqualified OkHttpClient binding, so
    // consumers must request it by this exact name.
    single(named("buy_number_okhttp_default")) {
        val authTokenInterceptor: AuthTokenInterceptor = get()
        val buyNumberTokenInterceptor: BuyNumberTokenInterceptor = get()
        // Starts from a new OkHttpClient, so this client gets its own connection pool and
        // dispatcher.
        provideDefaultOkHttpClient(OkHttpClient(), authTokenInterceptor, buyNumberTokenInterceptor)
    }
}

/**
 * BuyNumberTokenInterceptor goes into the authenticator slot, not the interceptor chain, so OkHttp
 * calls it only on 401 or 407 responses.
 */
fun provideDefaultOkHttpClient(
    baseClient: OkHttpClient,
    authTokenInterceptor: AuthTokenInterceptor,
    tokenAuthenticator: BuyNumberTokenInterceptor,
): OkHttpClient {
    return baseClient.newBuilder()
        .addInterceptor(authTokenInterceptor)
        .authenticator(tokenAuthenticator)
        .build()
}
