/*
 * Each instance is one of several two-argument functions, chosen by kind. Kind 0 is a fold step
 * over coroutine context elements. Every other kind is a Koin definition body: it casts the first
 * argument to Scope, resolves its dependencies from that scope and builds one object. Kinds 1 to 8
 * each build a fixed type, and any kind outside 0 to 8 falls through to the Retrofit service.
 * Dependencies are fetched only when invoke runs, so each must already be defined in the scope or
 * the lookup fails.
 */
package app.coroutines2

import app.analytics3.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import androidx.room.Room
import app.network4.TelcoApiService
import localization.data.AppContextHolder
import com.google.gson.Gson
import di.NetworkModule
import my.beeline.selfservice.domain.ASimManagerInteractor
import app.selfservice.flow.ChangeSimHelper
import app.selfservice.flow.MnpDependencies
import app.selfservice.flow.NumberPurchaseUseCase
import app.holder2.ReferenceHolder
import http.HttpClient
import app.network.interceptors.HeadersInterceptor
import kotlinx.coroutines.ThreadContextElement
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.auth.TokenAuthenticator
import my.beeline.hub.data.repository.core.regions.RegionsRepositoryImpl
import my.beeline.hub.localization.data.db.LocalizationDatabase
import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel
import my.beeline.selfservice.ui.mnp.deliveryinfo.MNPDeliveryInfoViewModel
import my.beeline.selfservice.ui.new_.welrenor.NewDeliveryInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.EmptyProfileAdapter
import org.koin.core.qualifier.named
import repository.EventDefinitionRepository
import retrofit2.Retrofit
import app.subscription.SubscriptionApi

// Shared two-argument function: kind 0 searches a coroutine context for a ThreadContextElement,
// the other kinds are Koin definitions (scope, parameters).
class ModuleScopeOptions(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // In a fold the first argument is the accumulator. Once it holds an element that
            // element is kept; until then the current element is taken if it is a
            // ThreadContextElement. The fold therefore yields the first such element, or null if
            // there is none.
            0 -> (p1 as ThreadContextElement<*>?) ?: (p2 as? ThreadContextElement<*>)
            1 -> {
                (p1 as Scope).get<Context>()
                EmptyProfileAdapter()
            }
            2 -> {
                val scope = p1 as Scope
                // The base client is looked up by its qualifier, so a client registered without
                // that name does not satisfy this definition.
                NetworkModule.withAuthenticator(
                    scope.get<HttpClient>(
                        qualifier = named("okhttp_base")
                    ),
                    scope.get<HeadersInterceptor>(),
                    scope.get<TokenAuthenticator>()
                )
            }
            3 -> {
                val scope = p1 as Scope
                RegionsRepositoryImpl(scope.get<TelcoApiService>(), scope.get<Preferences>(), scope.get<Gson>())
            }
            // The database name is fixed, so every build of this definition opens the same
            // database file.
            4 -> Room.databaseBuilder(
                (p1 as Scope).get<AppContextHolder>().application,
                LocalizationDatabase::class.java,
                "localization_database"
            )
                .apply { c() }
                .build()
            5 -> NewDeliveryInfoViewModel((p1 as Scope).get<ASimManagerInteractor>())
            6 -> {
                val scope = p1 as Scope
                // Destructuring takes the first definition parameter, so the caller must pass a
                // Bundle first or the cast fails.
                val (bundle: Bundle) = p2 as ParametersHolder
                PricePlanConstructorViewModel(
                    bundle,
                    scope.get<NumberPurchaseUseCase>(),
                    scope.get<MnpDependencies>(),
                    scope.get<AnalyticsTracker>()
                )
            }
            7 -> {
                val scope = p1 as Scope
                MNPDeliveryInfoViewModel(scope.get<MnpDependencies>(), scope.get<ChangeSimHelper>())
            }
            8 -> ReferenceHolder((p1 as Scope).get<EventDefinitionRepository>())
            else -> {
                val scope = p1 as Scope
                scope.get<Retrofit>(
                    qualifier = named("retrofit_with_moshi_and_api_result")
                ).create(
                    SubscriptionApi::class.java)
            }
        }
}
