/*
 * Implements one Koin definition body that many definitions can share: each instance holds a kind,
 * and invoking it with the resolving scope returns the dependency for that kind. Kinds 0 to 12
 * return Retrofit service proxies, fixed constant values, a preferences object, a repository, a
 * view model or OkHttp clients derived from the base client. Any other kind falls through to a
 * composite analytics object. Every input comes from scope.get, so each requested type and
 * qualifier must be resolvable in that scope or the call throws. The parameters holder is never
 * read.
 */
package app.di.modules2

import analytics3.AdjustAnalytics
import analytics7.AnalyticsTracker
import android.app.Application
import analytics4.AppMetricaTracker
import com.google.gson.Gson
import app.device.ServiceBrand
import app.environment.Storage
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import app.analytics7.SearchEvents
import app.analytics7.SessionEvents
import app.analytics6.FirebaseAnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import okhttp3.OkHttpClient as HttpClient
import my.beeline.hub.network.interceptors.AuthTokenInterceptor
import mnp.createMnpRetrofit
import my.beeline.hub.data.preferences.WeldeTecPreferencesImpl
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.hub.data.repository.core.auth.TokenAuthenticator
import my.beeline.hub.data.repository.core.offer.OfferRepositoryImpl
import my.beeline.selfservice.ui.identification.IdentificationViewModel
import app.di33.createRetrofit
import app.di33.withTimeouts
import pay.transport.TolemApi
import org.koin.core.qualifier.named
import app.di35.RefreshTokenInterceptor
import my.beeline.selfservice.di.RefreshTokenAuthenticationInterceptor
import app.analytics4.BeelineEventReporter
import resolver.SpecialOffersApi
import retrofit2.converter.gson.GsonConverterFactory as ResponseInterceptor
import retrofit2.Retrofit
import app.screens3.CompositeAnalytics
import app.screens3.ScreenNavigator
import org.koin.core.scope.Scope
import app.selfservice.flow.IdentificationUseCase
import app.simply.card.SimplyCardsApi
import app.network4.OtpService
import app.network4.TelcoApiService

/**
 * Shared definition body; [kind] selects which dependency is built.
 */
class DefinitionDispatcher(@JvmField val kind: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Each kind returns directly from its branch, so only unmatched kinds reach the code after the
     * when; for example DefinitionDispatcher(6) yields a TolemApi and DefinitionDispatcher(13) a
     * CompositeAnalytics.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        when(this.kind) {
            0 -> return scope.get<Retrofit>(named("retrofit_with_api_result"))
                    .create(SpecialOffersApi::class.java)
            1 -> return ServiceBrand.ALNEVIA
            // ResponseInterceptor is an import alias for GsonConverterFactory, so the second
            // argument is the registered Gson converter factory, not an OkHttp interceptor.
            2 -> return createMnpRetrofit(
                    scope.get<HttpClient>(named("mnp_okhttp_default")),
                    scope.get<ResponseInterceptor>(),
                    scope.get<Storage>()
            )
            3 -> return scope.get<Retrofit>(named("retrofit_simply_with_api_result"))
                    .create(SimplyCardsApi::class.java)
            4 -> return SearchEvents.INSTANCE
            5 -> return SessionEvents.INSTANCE
            6 -> {
                // Calls createRetrofit on every resolution with the okhttp_base client passed
                // through withTimeouts with the flag true, plus the converter factory, the RxJava2
                // call adapter factory and Storage.
                val factoryTolemApi: TolemApi = createRetrofit(
                        withTimeouts(
                                scope.get<HttpClient>(named("okhttp_base")),
                                true
                        ),
                        scope.get<ResponseInterceptor>(),
                        scope.get<RxJava2CallAdapterFactory>(),
                        scope.get<Storage>()
                ).create(TolemApi::class.java)
                return factoryTolemApi
            }
            // Uses the Retrofit qualified long_time_retrofit rather than retrofit_with_api_result.
            7 -> return scope.get<Retrofit>(named("long_time_retrofit"))
                    .create(OtpService::class.java)
            8 -> return WeldeTecPreferencesImpl(scope.get<Application>())
            9 -> return OfferRepositoryImpl(scope.get<TelcoApiService>(), scope.get<Preferences>(), scope.get<Gson>())
            10 -> {
                // newBuilder derives a client that shares the base client's configuration and
                // extends its interceptor list; the base client itself is left unchanged.
                val baseClient = scope.get<HttpClient>(named("okhttp_base"))
                val networkInterceptor = scope.get<RefreshTokenInterceptor>(
                        named("changeSimAuthorizedRefreshTokenInterceptor")
                )
                // Interceptors run in the order they are added, so AuthTokenInterceptor sees each
                // request before the refresh-token interceptor does. The authenticator is
                // consulted when a response carries a 401 challenge.
                val apiInterceptor = scope.get<AuthTokenInterceptor>()
                val authenticator = scope.get<TokenAuthenticator>()
                return baseClient.newBuilder()
                        .addInterceptor(apiInterceptor)
                        .addInterceptor(networkInterceptor)
                        .authenticator(authenticator)
                        .retryOnConnectionFailure(true)
                        .build()
            }
            11 -> return IdentificationViewModel(scope.get<IdentificationUseCase>(), scope.get<SelfServicePreferences>())
            // Same construction as kind 10, but the second interceptor is the self-service
            // RefreshTokenAuthenticationInterceptor resolved by its own qualifier.
            12 -> {
                val baseClient = scope.get<HttpClient>(named("okhttp_base"))
                val tempTokenInterceptor = scope.get<RefreshTokenAuthenticationInterceptor>(
                        named("selfServiceRefreshTokenAuthenticationInterceptor")
                )

                val apiInterceptor = scope.get<AuthTokenInterceptor>()
                val authenticator = scope.get<TokenAuthenticator>()

                return baseClient.newBuilder()
                        .addInterceptor(apiInterceptor)
                        .addInterceptor(tempTokenInterceptor)
                        .authenticator(authenticator)
                        .retryOnConnectionFailure(true)
                        .build()
            }
        }
        // Reached by any kind outside 0 to 12, including negative values. The five trackers are
        // fetched from the scope and wrapped in one CompositeAnalytics in this fixed list order.
        return CompositeAnalytics(
                listOf<ScreenNavigator>(
                        scope.get<FirebaseAnalyticsTracker>(),
                        scope.get<AnalyticsTracker>(),
                        scope.get<AdjustAnalytics>(),
                        scope.get<BeelineEventReporter>(),
                        scope.get<AppMetricaTracker>()
                ))
    }
}
