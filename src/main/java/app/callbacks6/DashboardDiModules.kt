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
import di.ApiDefinitions
import app.di.ContainerConfig
import app.di.definitions.NetworkDefinitions
import app.di.definitions.ServiceDefinitions
import my.beeline.hub.core_identification.valvono.ValvoNoViewModel
import my.beeline.hub.utils.Event
import facecheck.FaceVerifier
import identification.face.state.FaceScanViewModel
import feature.FeatureService
import weldetec.WeldeTecModule
import app.fixedorder.data.WeldeTecOrderRepositoryImpl
import app.fixedorder.data.OrderApi
import app.fixedorder.data.OrderDateFormatter
import app.fixedorder.data.OrderStatusMapper
import app.game.play.FreeGameAnalytics
import game.FreeGameApi
import game.FreeGameInteractor
import game.FreeGameRepository
import game.FreeGameStorage
import app.geolocation2.GeolocationStore
import app.data.ids.IdDataRepository
import app.identification.IdentificationApi
import app.viewmodel2.ScopedViewModel
import identification.start.StartIdentificationComponentFactory
import app.iin.IinSaver
import java.util.Locale
import loader.LoaderState
import logging.AppLogger
import deeplink.logoutalert.data.ItemsResultMapper
import deeplink.logoutalert.data.LogoutAlertResultMapper
import modules.ModuleBinding
import app.data.holder.ModuleBlock
import app.di13.ModuleDefinition
import modules.ServiceProvider
import modules.SingletonDefinition
import my.beeline.hub.data.auth.LogoutCleanable
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.identification.selfservice.register.RegisterComponentFactory
import my.beeline.hub.identification.selfservice.register.UserRegisterViewModel
import my.beeline.selfservice.data.CacheDao
import my.beeline.selfservice.data.DataBase
import my.beeline.selfservice.data.IdDataDao
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel
import my.beeline.selfservice.ui.mnp.numberinput.MNPNumberInputViewModel
import app.di.HitterDefinition
import options.RepositoryBindOptions
import app.order.OrderDetailsLoader
import app.order.OrderStatusLoader
import orderdetails.OrderDetailsScreen
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.withOptions
import org.koin.core.qualifier.named
import app.payments.services.PaymentServices
import providers.ProviderDefinitions
import registeroptions.RegisterBindOptions
import app.schedule.WeldeTecApi
import app.schedule.WeldeTecRepository
import orders.api.OrderRepository2
import identification.IdentificationModule
import identification.IdentificationService
import selfservice.UserSelfServiceRepository2
import selfservicemodule.SelfServiceModule
import startoptions.StartBindOptions
import app.di47.IncorrectTariffComponent
import visit.VisitComponentFactory
import visit.VisitDateTimeScreen

/** Shared callback selected by [kind]: Koin module bodies, bind options, UI builders and observers. */
class DashboardDiModules(
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Each kind casts value to the one type that branch expects, so a callback built with the
     * wrong kind fails with a ClassCastException, not a wrong result.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val eventState = value as Event<Unit>
                // DEFAULT_STATE is read here but never used below.
                val resource = DashboardFragment2.DEFAULT_STATE
                // getContentIfNotHandled returns null once the event was consumed, so the log line
                // runs at most once per event even when the observer is re-attached after a
                // configuration change.
                if (eventState.getContentIfNotHandled() != null) {
                    AppLogger.log("detailed data loaded")
                }
                Unit
            }
            1 -> {
                val definition = value as BeanDefinition<*>
                // Adding a secondary type lets the same instance also be resolved by CoreService
                // without a second definition; kinds 2, 8, 9, 12 and 14 do the same for their
                // types.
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
                // The loop runs four times, so the shimmer placeholder holds four header-and-items
                // groups.
                while (index < 4) {
                    // The header spans the whole row, as the catalog grid's headers do.
                    builder.item(span = { GridItemSpan(maxLineSpan) }, content = ServicesCatalogShimmerSingletons.headerLambda)
                    // Each group asks for four item shimmers after its header.
                    builder.items(4, itemContent = ServicesCatalogShimmerSingletons.itemsLambda)
                    index += 1
                }
                Unit
            }
            4 -> {
                val semantics = value as SemanticsPropertyReceiver
                semantics.testTag = "channels_container"
                Unit
            }
            5 -> {
                val navOptions = value as NavOptionsBuilder
                // Popping back to "recommendations" keeps that destination on the back stack while
                // the entries above it are removed.
                navOptions.popUpTo("recommendations")
                Unit
            }
            6 -> {
                val module = value as Module
                // Singles are created once per Koin container and shared; factories below give a
                // new instance on each lookup.
                module.single<OrderApi>(definition = DefinitionsFactory(2))
                module.single<WeldeTecApi> { DefinitionsFactory(8)(this, it) as WeldeTecApi }
                module.factory<OrderStatusMapper>(definition = WeldeTecModule.OrderStatusMapperDefinition(2))
                module.factory<WeldeTecRepository>(
                    definition = WeldeTecModule.WeldeTecRepositoryDefinition(2),
                )
                // The ModuleBlock options run on this definition's BeanDefinition, in the same way
                // kinds 1 and 2 add secondary types.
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
                // Resources and Locale are registered as factories, so each lookup gets a fresh
                // value from its definition.
                module.factory<Resources> { NetworkDefinitions(2)(this, it) as Resources }
                module.factory<Locale> { ContainerConfig(2)(this, it) as Locale }
                module.factory<OrderDateFormatter>(definition = WeldeTecModule.OrderDateFormatterDefinition(2))
                Unit
            }
            7 -> {
                val module = value as Module
                // All free-game bindings are singles, so the analytics, repository, API, storage
                // and interactor are each shared by every consumer in the container.
                module.single<FreeGameAnalytics> { ModuleDefinition(4)(this, it) as FreeGameAnalytics }
                module.single<FreeGameRepository>(definition = SingletonDefinition(5))
                module.single<FreeGameApi>(definition = ServiceProvider(7))
                module.single<FreeGameStorage>(definition = DefinitionsFactory(3))
                module.single<FreeGameInteractor>(definition = ModuleDefinition(0, 4))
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
            // Kinds 10 and 11 return whatever the delegated function returns, not Unit.
            10 -> CSALoaderViewModel.onLoaderState(value as LoaderState)
            11 -> MNPNumberInputViewModel.mapMessageScreen(value as MessageScreen)
            12 -> {
                val definition = value as BeanDefinition<*>
                definition.secondaryTypes += IncorrectTariffComponent.Output::class
                Unit
            }
            13 -> {
                val context = value as Context
                // A new TextView is built on each call; LinkMovementMethod makes link spans in its
                // text respond to taps.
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
                val module = value as Module
                // These bindings use string qualifiers, so consumers must ask with the same
                // named(...) value; a lookup without the qualifier does not find them.
                module.single<DataBase>(named("selfServiceDB")) { DefinitionsFactory(1)(this, it) as DataBase }
                module.factory<CacheDao>(named("selfServiceCacheDao")) { DefinitionsFactory(11)(this, it) as CacheDao }
                module.factory<IdDataDao>(named("selfServiceIdDataDao")) { HitterDefinition(9)(this, it) as IdDataDao }
                module.single<IdentificationApi>(
                    named("identification_api_service"),
                    definition = HitterDefinition(0, 9),
                )
                module.single<IdentificationService>(definition = ProviderDefinitions(12))
                // IdentificationModule is resolved only with the "doc_scan_use_case" qualifier.
                module.single<IdentificationModule>(named("doc_scan_use_case"), definition = SingletonDefinition(12))
                module.single<UserSelfServiceRepository2>(definition = DefinitionsFactory(13))
                module.single<IdDataRepository>(definition = ModuleDefinition(0, 13))
                module.single<IinSaver>(definition = ModuleBinding(10))
                module.single<FaceVerifier>(definition = ApiDefinitions(12))
                // View models are factories so each screen gets its own instance.
                module.factory<ValvoNoViewModel> { ServiceDefinitions(12)(this, it) as ValvoNoViewModel }
                module.factory<UserRegisterViewModel>(
                    definition = SelfServiceModule.UserRegisterViewModelDefinition(2),
                )
                module.factory<FaceScanViewModel>(definition = SelfServiceModule.FaceScanViewModelDefinition(2))
                module.factory<ScopedViewModel>(definition = SelfServiceModule.ScopedViewModelDefinition(2))
                // The StartBindOptions and RegisterBindOptions blocks run on these factory
                // definitions, in the same way kinds 1 and 2 add secondary types.
                module.factory<StartIdentificationComponentFactory>(
                    definition = SelfServiceModule.StartIdentificationDefinition(2),
                ) withOptions StartBindOptions(17)
                module.factory<RegisterComponentFactory>(
                    definition = SelfServiceModule.RegisterComponentDefinition(2),
                ) withOptions RegisterBindOptions(14)
                Unit
            }
            else -> {
                // Every kind not listed above, including negative values, ends up here and must be
                // given a SemanticsPropertyReceiver.
                val semantics = value as SemanticsPropertyReceiver
                // The node gets the "DASHBOARD_CONTAINER" test tag, and kind 4 does the same with
                // "channels_container".
                semantics.testTag = "DASHBOARD_CONTAINER"
                Unit
            }
        }
    }
}
