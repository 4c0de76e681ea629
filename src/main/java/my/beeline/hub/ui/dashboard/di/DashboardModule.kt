/*
 * Registers the dashboard's view models, click listeners and navigation helpers with Koin so that
 * callers can obtain them by type. Every entry is a factory, so each request builds a fresh
 * instance and this module shares no state between screens. Each get() is resolved when the
 * factory runs, not when the module loads, so a missing dependency type fails only at creation
 * time.
 */
package my.beeline.hub.ui.dashboard.di

import android.content.Context
import my.beeline.hub.bellefen.BelleFenReporter
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.CombinedDashboardAnalytics
import my.beeline.hub.data.preferences.WeldeTecPreferences
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.TelcoPreferences
import my.beeline.hub.domain.GetDashboardUseCase
import my.beeline.hub.domain.weldetec.WeldeTecDashboardUseCases
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import my.beeline.hub.sebdomain.order_factory.OrderInteractor
import my.beeline.hub.feature.torlanix.api.DashboardScreenProvider
import my.beeline.hub.ui.dashboard.DashboardViewModel
import my.beeline.hub.ui.dashboard.DefaultDashboardScreenProvider
import my.beeline.hub.ui.dashboard.navigation.DashboardActionEventHandlerImpl
import my.beeline.hub.ui.dashboard.navigation.DashboardClickListenerImpl
import my.beeline.hub.ui.dashboard.navigation.DashboardNavigationAssistant
import my.beeline.hub.ui.dashboard.navigation.WeldeTecDashboardClickListenerImpl
import my.beeline.hub.ui.dashboard.navigation.MobileDashboardClickListenerImpl
import my.beeline.hub.ui.dashboard.presentation.agnostic.AgnosticDashboardViewModel
import my.beeline.hub.ui.dashboard.presentation.weldetec.WeldeTecDashboardViewModel
import my.beeline.hub.ui.dashboard.presentation.mobile.MobileDashboardViewModel
import my.beeline.hub.ui.main.dashboard.viewmodels.GetSpecialOffersUseCase
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.module

val dashboardModule: Module = module {

    // Bare get() calls take their type from the matching constructor parameter; the explicit type
    // arguments below do the same job but show which type fills each position.
    factory { DashboardViewModel(get(), get(), get()) }
    factory { DashboardNavigationAssistant(get(), get(), get(), get()) }
    factory { DashboardClickListenerImpl(get(), get()) }
    factory { DashboardActionEventHandlerImpl(get(), get(), get(), get()) }

    // Arguments are matched to the constructor's parameters by position, so reordering these lines
    // also means reordering the constructor.
    factory {
        WeldeTecDashboardViewModel(
            get<Preferences>(),
            get<WeldeTecPreferences>(),
            get<GetDashboardUseCase>(),
            get<WeldeTecDashboardUseCases>(),
            get<CombinedDashboardAnalytics>(),
            get<LocalizationManager>()
        )
    }
    factory {
        WeldeTecDashboardClickListenerImpl(
            get<AnalyticsReporter>(),
            get<Router>(),
            get<Preferences>()
        )
    }

    // Context is requested from the container like any other dependency, so a Context definition
    // must be registered for this factory to resolve.
    factory {
        MobileDashboardViewModel(
            get<Context>(),
            get<Router>(),
            get<GetDashboardUseCase>(),
            get<GetSpecialOffersUseCase>(),
            get<OrderInteractor>(),
            get<Preferences>(),
            get<WeldeTecPreferences>(),
            get<LocalizationManager>(),
            get<CombinedDashboardAnalytics>(),
        )
    }
    factory {
        MobileDashboardClickListenerImpl(
            get<AnalyticsReporter>(),
            get<BelleFenReporter>(),
            get<Router>(),
            get<TelcoPreferences>()
        )
    }

    factory { AgnosticDashboardViewModel(get()) }
    // withOptions also binds this definition to DashboardScreenProvider, so asking for the
    // interface yields a new DefaultDashboardScreenProvider, which needs no dependencies.
    factory { DefaultDashboardScreenProvider() } withOptions { bind<DashboardScreenProvider>() }
}
