/*
 * A single function object acts as a dependency factory for a Koin scope. Each instance carries a
 * fixed caseId, and invoke switches on it to build or return exactly one object. Several cases
 * turn a Retrofit instance registered under a named qualifier into a service proxy with create.
 * Others construct classes from collaborators resolved in the same scope, or return shared
 * objects. Only case 10 reads the caller's parameters. Every lookup is cast to its expected type,
 * so a missing or mismatched binding fails only when that case runs, not when the instance is
 * created.
 */
package app.di4

import android.app.Application
import app.velvivia.api.VelviViaApi
import app.resolve.EmptyLazyValueHolder
import source.CardSource
import cart.CartService
import okhttp3.OkHttpClient as HttpClient
import org.koin.core.qualifier.named
import com.google.gson.Gson
import my.beeline.hub.coredata.api.DashboardApi
import retrofit2.Retrofit
import my.beeline.selfservice.domain.ASimManagerInteractor
import app.alnevia.AppScopeHolder
import app.localization2.LocalizationApi
import my.beeline.hub.data.preferences.CookiePreferencesImpl
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.hub.data.repository.core.dashboard.DashboardRepositoryImpl
import my.beeline.hub.network.chat.ChatAPI
import my.beeline.hub.network.chat.ChatWebSocketEventResolver
import my.beeline.hub.network.chat.ChatWebSocketService
import my.beeline.selfservice.ui.changesim.authorized.deliverytypes.CSADeliveryTypesViewModel
import app.di33.createRetrofit
import app.di33.withTimeouts
import app.environment.Storage
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import orders.api.OrderRepository2
import org.koin.core.parameter.ParametersHolder
import my.beeline.selfservice.network.RefreshAPI
import org.koin.core.scope.Scope
import app.seb.api.SebOrdersApi
import my.beeline.selfservice.di.RefreshTokenAuthenticationInterceptor
import app.simply.card.SimplyFeatureApi
import app.network4.TelcoApiService

/**
 * caseId is never range-checked, so any value outside 0–11, negatives included, falls to the else
 * branch and builds a CardSource.
 */
class DefinitionLambdas(
    val caseId: Int
) : (Scope, ParametersHolder) -> Any {
    /**
     * The result is typed Any, so the caller must cast it to the type that the caseId produces;
     * nothing here ties the two together.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): Any = when (caseId) {
        0 -> {
            // The name must match the qualifier under which the Retrofit instance was registered;
            // an unqualified lookup would resolve a different binding or none at all.
            val qualifier = named("retrofit_with_moshi_and_api_result")
            (scope.get(Retrofit::class, qualifier, null) as Retrofit).create(
                SebOrdersApi::class.java
            )
        }
        // This returns an existing static instance, so every call yields the same object.
        1 -> AppScopeHolder.INSTANCE
        2 -> {
            val qualifier = named("retrofit_simply_with_api_result")
            (scope.get(Retrofit::class, qualifier, null) as Retrofit).create(
                SimplyFeatureApi::class.java
            )
        }
        // A new holder is created on every call, unlike cases 52 and 60, which hand back shared
        // objects.
        3 -> EmptyLazyValueHolder()
        4 -> CartService
        5 -> {
            val qualifier = named("okhttp_base")
            // Unlike the other API cases, this builds a fresh Retrofit on every call from the base
            // HTTP client, wrapped by withTimeouts, together with the scope's converter factory,
            // call adapter factory and Storage.
            createRetrofit(
                withTimeouts(scope.get(HttpClient::class, qualifier, null) as HttpClient, true),
                scope.get(GsonConverterFactory::class, null, null) as GsonConverterFactory,
                scope.get(RxJava2CallAdapterFactory::class, null, null) as RxJava2CallAdapterFactory,
                scope.get(Storage::class, null, null) as Storage,
            ).create(
                VelviViaApi::class.java
            )
        }
        6 -> ChatAPI(
            scope.get(
                ChatWebSocketService::class,
                null,
                null
            ) as ChatWebSocketService,
            scope.get(
                ChatWebSocketEventResolver::class,
                null,
                null
            ) as ChatWebSocketEventResolver,
        )
        7 -> {
            val application = scope.get(Application::class, null, null) as Application
            val gson = scope.get(Gson::class, null, null) as Gson
            CookiePreferencesImpl(application, gson)
        }
        8 -> {
            // Resolved in this order, passed in the constructor's order.
            val telcoApiService = scope.get(TelcoApiService::class, null, null) as TelcoApiService
            val preferences = scope.get(Preferences::class, null, null) as Preferences
            val gson = scope.get(Gson::class, null, null) as Gson
            val dashboardApi = scope.get(DashboardApi::class, null, null) as DashboardApi
            DashboardRepositoryImpl(telcoApiService, preferences, dashboardApi, gson)
        }
        9 -> {
            val qualifier = named("non_auth_retrofit_with_api_result")
            (scope.get(Retrofit::class, qualifier, null) as Retrofit)
                .create(
                    LocalizationApi::class.java
                )
        }
        // The String comes from the caller's parameters, not the scope; getOrNull yields null when
        // none is supplied, and the cast to String then throws, so this ViewModel must be
        // requested with a String parameter.
        10 -> CSADeliveryTypesViewModel(
            parameters.getOrNull<String>(String::class) as String,
            scope.get(
                ASimManagerInteractor::class,
                null,
                null
            ) as ASimManagerInteractor,
        )
        11 -> {
            // RefreshAPI is looked up under its own qualifier, while SelfServicePreferences
            // uses the unqualified binding.
            val qualifier = named("selfServiceRefreshApi")
            RefreshTokenAuthenticationInterceptor(
                scope.get(
                    RefreshAPI::class,
                    qualifier,
                    null
                ) as RefreshAPI,
                scope.get(
                    SelfServicePreferences::class,
                    null,
                    null
                ) as SelfServicePreferences,
            )
        }
        else -> CardSource(
            scope.get(
                OrderRepository2::class,
                null,
                null
            ) as OrderRepository2,
        )
    }
}
