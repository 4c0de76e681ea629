/*
 * Registers the main screen's dependency graph with Koin: use cases, banner and session helpers, a
 * device-data collector, and the view models of the main, tariff and detailing screens. Each get()
 * is resolved by the parameter type when a definition is first requested, not when the module
 * loads. So the declaration order inside the block does not matter, and a type missing from every
 * loaded module fails only at that moment. Factories give a fresh instance per request, the single
 * definition shares one instance, and viewModel entries live as long as their ViewModelStoreOwner.
 */
@file:JvmName("MainModuleKt")

package my.beeline.hub.di

import app.banner.BannerActionHandler
import app.banner.DataSource
import app.banner.ScreenDependencies
import app.banner.SessionStore
import app.dashboard3.BannerUseCase
import app.dashboard3.PermissionPromptState
import app.di33.NotificationModule
import app.devicedata.DeviceDataCollector
import my.beeline.hub.domain.GetBannersUseCase
import my.beeline.hub.ui.main.MainViewModel
import my.beeline.hub.ui.main.detailz.FttbDetailsViewModel
import my.beeline.hub.ui.main.detailz.pager._new.DetailedPageViewModel
import my.beeline.hub.ui.main.detailz.pager._new.detailing.chart.DetailingChartViewModel
import my.beeline.hub.ui.main.domain.AcceptBannerUseCase
import my.beeline.hub.ui.main.domain.CreateMainNavigationInfoUseCase
import my.beeline.hub.ui.main.domain.HasRouterConfigurationUseCase
import my.beeline.hub.ui.main.domain.MainUseCases
import my.beeline.hub.ui.main.offers.priceplan.PricePlanCategoryDetailedListViewModel
import my.beeline.hub.ui.main.offers.priceplan.constructor.PricePlanConstructorViewModel
import my.beeline.hub.ui.main.offers.priceplan.future.page.FuturePricePlanPageViewModel
import my.beeline.hub.ui.main.offers.priceplan.own.MyTariffViewModel
import my.beeline.hub.ui.main.offers.priceplan.own.page.PricePlanPageViewModel
import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsViewModel
import my.beeline.hub.ui.main.offers.priceplandetails.accordeon_web.AccordeonWebViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mainModule = module {
    // Brings the definitions of mainNavigationModule into this module, so loading mainModule alone
    // also registers them.
    includes(mainNavigationModule)

    factory { CreateMainNavigationInfoUseCase(get(), get()) }

    // Named arguments only choose which constructor parameter each get() fills; the type to
    // resolve is still inferred from that parameter.
    factory {
        MainUseCases(
            createNavigationInfo = get(),
            getBanners = get(),
            acceptBanner = get(),
            hasRouterConfiguration = get(),
        )
    }

    factory { GetBannersUseCase(get(), get(), get()) }
    factory { AcceptBannerUseCase(get(), get()) }
    factory { HasRouterConfigurationUseCase(get()) }
    includes(NotificationModule.module)
    factory { SessionStore(get(), get()) }
    factory { PermissionPromptState() }
    factory { BannerUseCase(get(), get(), get()) }
    factory { BannerActionHandler(get()) }
    factory { DataSource(get(), get(), get()) }
    // The seven get() calls are filled by type in constructor-parameter order, once for each
    // ScreenDependencies created.
    factory { ScreenDependencies(get(), get(), get(), get(), get(), get(), get()) }
    // Declared as single, so every MainViewModel and any other consumer share one collector
    // instance.
    single { DeviceDataCollector() }

    viewModel {
        MainViewModel(
            preferences = get(),
            notificationsRepository = get(),
            dependencies = get(),
            deviceDataCollector = get(),
            isBetaEnabledUseCase = get(),
            performanceService = get()
        )
    }
    viewModel { PricePlanConstructorViewModel(get(), get(), get()) }
    viewModel { FuturePricePlanPageViewModel(get(), get(), get(), get()) }
    viewModel { FttbDetailsViewModel(get(), get()) }
    viewModel { PricePlanCategoryDetailedListViewModel(get(), get(), get()) }
    viewModel { PricePlanPageViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { PricePlanDetailsViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { DetailedPageViewModel(get(), get(), get(), get()) }
    viewModel { DetailingChartViewModel(get()) }
    viewModel { AccordeonWebViewModel(get()) }
    viewModel { MyTariffViewModel(get(), get(), get(), get()) }
}
