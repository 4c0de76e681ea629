/*
 * A single Function1 class whose integer kind picks one of sixteen numbered callbacks or a default
 * one. The callbacks are Koin module bodies, bean-definition options that add secondary bind
 * types, Compose grid and semantics builders, a navigation option, an RxJava mapper, a TextView
 * factory and an event observer. Each branch first casts its argument to the one type it expects,
 * so pairing a kind with the wrong argument throws ClassCastException before any work is done.
 * Most branches return Unit. Kinds 11 and 13 return a Single and a TextView, and kind 10 returns
 * whatever onLoaderState returns.
 */
package app.callbacks6

import android.content.Context
import android.content.res.Resources
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.navigation.NavOptionsBuilder
import bindings.ComponentBindOptions
import services.catalog.ui.ServicesCatalogShimmerSingletons
import core.CoreService
import di2.DefinitionsFactory
import app.fixedorder.details.FixedOrderDetailsFactory
import app.di.definitions.ServiceDefinitions
import my.beeline.hub.utils.Event
import feature.FeatureService
import weldetec.WeldeTecModule
import app.fixedorder.data.WeldeTecOrderRepositoryImpl
import app.fixedorder.data.OrderApi
import app.fixedorder.data.OrderDateFormatter
import app.fixedorder.data.OrderStatusMapper
import app.geolocation2.GeolocationStore
import java.util.Locale
import loader.LoaderState
import logging.AppLogger
import deeplink.logoutalert.data.ItemsResultMapper
import deeplink.logoutalert.data.LogoutAlertResultMapper
import app.data.holder.ModuleBlock
import my.beeline.hub.data.auth.LogoutCleanable
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import io.reactivex.rxjava3.core.Single
import my.beeline.hub.core_identification.di.CoreIdentificationModule
import my.beeline.hub.game.di.gameModule
import my.beeline.hub.game.di.analyticsModule as gameAnalyticsModule
import options.RepositoryBindOptions
import app.order.OrderDetailsLoader
import app.order.OrderStatusLoader
import orderdetails.OrderDetailsScreen
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.withOptions
import app.payments.services.PaymentServices
import app.schedule.WeldeTecApi
import app.schedule.WeldeTecRepository
import orders.api.OrderRepository2
import app.di47.IncorrectTariffComponent
import visit.VisitComponentFactory
import visit.VisitDateTimeScreen

/** Shared callback selected by [kind]: Koin module bodies, bind options, UI builders and observers. */
class DashboardDiModules(
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Dispatch is by kind alone; the argument's runtime type is never checked, only cast.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // The cast to Event<Unit> is unchecked, so the payload type is not verified. The
                // log line fires only when getContentIfNotHandled returns non-null, the same check
                // DashboardFragment2 makes in its dateRangeState observer.
                val eventState = value as Event<Unit>
                val resource = DashboardFragment2.DEFAULT_STATE
                if (eventState.getContentIfNotHandled() != null) {
                    AppLogger.log("detailed data loaded")
                }
                Unit
            }
            1 -> {
                // Adding CoreService to secondaryTypes lets Koin also resolve this bean when
                // CoreService is requested. Kinds 2, 8, 9, 12 and 14 follow the same pattern with
                // other types.
                val definition = value as BeanDefinition<*>
                definition.secondaryTypes += CoreService::class
                Unit
            }
            2 -> {
                val definition = value as BeanDefinition<*>
                definition.secondaryTypes += FeatureService::class
                Unit
            }
            3 -> {
                val builder = value as LazyGridScope
                var index = 0
                // The loop runs four times, and each pass adds one header and four cells. That
                // gives 4 headers and 16 placeholder cells, 20 grid entries in all.
                while (index < 4) {
                    // The header spans the whole row, as the catalog grid's headers do.
                    builder.item(span = { GridItemSpan(maxLineSpan) }, content = ServicesCatalogShimmerSingletons.headerLambda)
                    // These cells take the default span of one column each, unlike the header
                    // above them.
                    builder.items(4, itemContent = ServicesCatalogShimmerSingletons.itemsLambda)
                    index += 1
                }
                Unit
            }
            4 -> {
                val semantics = value as SemanticsPropertyReceiver
                // The test tag lets UI tests find this semantics node by that exact string.
                semantics.testTag = "channels_container"
                Unit
            }
            5 -> {
                val navOptions = value as NavOptionsBuilder
                // Entries above the "recommendations" route are popped before navigating.
                // Inclusive is not set, so that destination itself stays on the back stack.
                navOptions.popUpTo("recommendations")
                Unit
            }
            6 -> {
                // In this module, single definitions are created once per Koin container and
                // shared. Factory definitions build a new instance on every get.
                val module = value as Module
                module.single<OrderApi>(definition = DefinitionsFactory(2))
                // The lambda passes the scope and parameters to DefinitionsFactory(8) and casts
                // the result. If that definition returns another type, the failure surfaces only
                // when WeldeTecApi is first resolved.
                module.single<WeldeTecApi> { DefinitionsFactory(8)(this, it) as WeldeTecApi }
                module.factory<OrderStatusMapper>(definition = WeldeTecModule.OrderStatusMapperDefinition(2))
                module.factory<WeldeTecRepository>(
                    definition = WeldeTecModule.WeldeTecRepositoryDefinition(2),
                )
                // withOptions applies the ModuleBlock(8) callback to the created definition, in
                // the same way kinds 1, 2 and others of this class adjust definitions.
                module.single<WeldeTecOrderRepositoryImpl>(
                    definition = WeldeTecModule.OrderRepositoryImplDefinition(2),
                ) withOptions ModuleBlock(8)
                // OrderRepository2 is registered as its own single, so it is a different instance
                // from WeldeTecOrderRepositoryImpl unless its definition resolves that one.
                module.single<OrderRepository2>(
                    definition = WeldeTecModule.OrderRepositoryDefinition(2),
                ) withOptions RepositoryBindOptions(6)
                module.factory<OrderDetailsLoader>(definition = WeldeTecModule.OrderDetailsLoaderDefinition(2))
                module.factory<ItemsResultMapper>(definition = WeldeTecModule.ItemsResultMapperDefinition(2))
                module.factory<LogoutAlertResultMapper>(
                    definition = WeldeTecModule.LogoutAlertResultMapperDefinition(2),
                )
                module.factory<OrderStatusLoader>(definition = WeldeTecModule.OrderStatusLoaderDefinition(2))
                // The view models are factories, so each screen that requests one gets its own
                // instance.
                module.factory<OrderDetailsScreen.WeldeTecOrderDetailsViewModel>(
                    definition = WeldeTecModule.OrderDetailsViewModelDefinition(2),
                )
                module.factory<VisitDateTimeScreen.WeldeTecVisitDateTimeViewModel>(
                    definition = WeldeTecModule.VisitDateTimeViewModelDefinition(2),
                )
                module.factory<VisitComponentFactory>(
                    definition = WeldeTecModule.VisitComponentFactoryDefinition(2),
                ) withOptions ComponentBindOptions(5)
                module.factory<FixedOrderDetailsFactory> { ServiceDefinitions(2)(this, it) as FixedOrderDetailsFactory }
                // Resources are taken from the registered Application on every request, so this
                // needs an Application binding in the same container.
                module.factory<Resources> { get<android.app.Application>().resources }
                // Because this is a factory, the Locale is rebuilt from Preferences.appLanguage on
                // each resolution. A changed language is picked up by the next get, not by objects
                // already built.
                module.factory<Locale> { Locale(get<my.beeline.hub.data.preferences.Preferences>().appLanguage) }
                module.factory<OrderDateFormatter>(definition = WeldeTecModule.OrderDateFormatterDefinition(2))
                Unit
            }
            7 -> {
                // Another version's free-game definitions: the built game module and its analytics.
                (value as Module).includes(gameModule, gameAnalyticsModule)
                Unit
            }
            8 -> {
                val definition = value as BeanDefinition<*>
                definition.secondaryTypes += PaymentServices::class
                Unit
            }
            9 -> {
                val definition = value as BeanDefinition<*>
                definition.secondaryTypes += LogoutCleanable::class
                Unit
            }
            // The LoaderState is forwarded to CSALoaderViewModel.onLoaderState, and that call's
            // result is returned as is.
            10 -> CSALoaderViewModel.onLoaderState(value as LoaderState)
            // MNPNumberInputViewModel's OTP request: flatMap { Single.just(it) }.
            11 -> Single.just(value as MessageScreen)
            12 -> {
                val definition = value as BeanDefinition<*>
                definition.secondaryTypes += IncorrectTariffComponent.Output::class
                Unit
            }
            13 -> {
                val context = value as Context
                // Each call builds a new TextView for the given context. LinkMovementMethod is a
                // shared instance that makes link spans in the text respond to taps.
                val view = TextView(context)
                view.movementMethod = LinkMovementMethod.getInstance()
                view
            }
            14 -> {
                val definition = value as BeanDefinition<*>
                definition.secondaryTypes += GeolocationStore::class
                Unit
            }
            15 -> {
                // Another version's self-service identification definitions: the built module.
                (value as Module).includes(CoreIdentificationModule.module)
                Unit
            }
            else -> {
                // This branch handles every kind not listed above, including negative values and
                // values above 15.
                val semantics = value as SemanticsPropertyReceiver
                // The node gets the "DASHBOARD_CONTAINER" test tag, and kind 4 does the same with
                // "channels_container".
                semantics.testTag = "DASHBOARD_CONTAINER"
                Unit
            }
        }
    }
}
