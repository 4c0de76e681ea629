/*
 * Registers this app's object graph with Koin. There is one `single`, one group of `factory`
 * bindings and one group of `viewModel` bindings. Each binding is a small class that implements
 * the function type `(Scope, ParametersHolder) -> T` and builds its object by pulling each
 * constructor argument from the scope with `get`. Several bindings feed each other.
 * `MainViewModel` needs `ScreenDependencies`, which pulls `SessionStore`, `BannerUseCase`,
 * `BannerActionHandler` and `DataSource` from factories registered here. `StickyNotificationStore`
 * is a single built on the `NotificationKeys` factory.
 */
package app.di33

import my.beeline.hub.data.banner.BannerRepository
import my.beeline.hub.data.notifications.NotificationsRepository
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.account.AccountRepository
import my.beeline.hub.data.repository.core.offer.OfferRepository
import my.beeline.hub.data.repository.core.priceplanCatalog.PricePlanCatalogRepository
import my.beeline.hub.data.repository.core.subscriptions.SubscriptionsRepository
import my.beeline.hub.ui.main.MainViewModel
import app.banner.BannerActionHandler
import app.banner.DataSource
import app.banner.ScreenDependencies
import app.banner.SessionStore
import my.beeline.hub.ui.main.detailz.FttbDetailsViewModel
import app.callbacks6.SubscriptionsViewModel
import my.beeline.hub.analytics.beeline.preference.UserDataPreferences
import app.dashboard2.DashboardOffersViewModel
import app.dashboard3.BannerUseCase
import app.dashboard3.NotificationPermissionStore
import app.dashboard3.PermissionPromptState
import app.devicedata.DeviceDataCollector
import app.analytics4.ApplicationHolder
import app.feature.contract.AddressFeatureContract
import app.main.navigation2.MainNavigationFactory
import app.notification.NotificationKeys
import app.notification.StickyNotificationStore
import app.priceplan.constructor.PricePlanConstructorViewModel
import app.priceplan.detail.PricePlanListViewModel
import my.beeline.hub.ui.web.cookies.CookieSettingsAsyncCacheUpdater
import app.screens3.CancelMembershipHandler
import app.screens3.MyTariffFttbScreen
import app.screens3.VelveriaScreen
import app.screens3.ScreenNavigator
import app.screens3.SubAccountScreen
import app.webview3.OfferViewModel
import my.beeline.hub.performance.shared.PerformanceService as Config
import weldetec.WeldeTecSettings
import weldetec.FmcOffersUseCase
import localization.Translator
import my.beeline.hub.feature.messenger.domain.IsBetaEnabledUseCase
import navigation4.AccountSource
import navigation4.Router
import bellefen.ReportSink
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import subscription.SubscriptionViewModel
import ui.offers.ServicesViewModel
import priceplan.PricePlanViewModel

internal object AppModule3 {
    /**
     * The module is built once, when `AppModule3` is first accessed. Koin runs each definition
     * only when its type is requested, so the listed order is not a resolution order.
     * `MessagingServiceFactory` is listed before `BannerStoreFactory` and still receives a
     * `BannerUseCase`.
     */
    val module: Module = module {
        // A `factory` binding creates a new instance on every `get`, so nothing from these eight
        // factories is shared between two consumers.
        factory(definition = EmptyFactory())
        factory(definition = HubServiceFactory())
        factory(definition = SessionStoreFactory())
        factory(definition = MessagingServiceFactory())
        factory(definition = BannerStoreFactory())
        factory(definition = WeldeTecSettingsFactory())
        factory(definition = ServiceWrapperFactory())
        factory(definition = DataSourceFactory())
        // A `single` is built once per Koin container. The `StickyNotificationStore` therefore
        // keeps the `NotificationKeys` instance resolved the first time, even though
        // `NotificationKeys` itself is a factory.
        single(definition = SingleDataSourceFactory())
        // A `viewModel` binding is tied to its `ViewModelStoreOwner`. The owner gets the same
        // instance back across configuration changes until its store is cleared.
        viewModel(definition = OfferViewModelFactory())
        viewModel(definition = ProfileViewModelFactory())
        viewModel(definition = MainViewModelFactory())
        viewModel(definition = SettingsViewModelFactory())
        viewModel(definition = PricePlanViewModelFactory())
        viewModel(definition = AccountViewModelFactory())
        viewModel(definition = OfferListViewModelFactory())
        viewModel(definition = ProductViewModelFactory())
        viewModel(definition = ServicesViewModelFactory())
        viewModel(definition = PreferenceSourceFactory())
        viewModel(definition = SubscriptionsViewModelFactory())
    }

    /**
     * Every argument comes from `p1.get`. If a binding is absent, Koin throws when this view model
     * is requested, not when the module is loaded.
     */
    class OfferViewModelFactory : (Scope, ParametersHolder) -> OfferViewModel {

        override operator fun invoke(p1: Scope, p2: ParametersHolder): OfferViewModel {
            return OfferViewModel(p1.get<OfferRepository>())
        }
    }

    /**
     * The type is fully qualified as `priceplan2.PricePlanViewModel` to keep it apart from the
     * imported `priceplan.PricePlanViewModel`. Koin keys view models by class, so both can be
     * registered. This one takes the same four arguments plus `SubAccountScreen` and
     * `ScreenNavigator`.
     */
    class ProductViewModelFactory : (Scope, ParametersHolder) -> priceplan2.PricePlanViewModel {

        override operator fun invoke(p1: Scope, p2: ParametersHolder): priceplan2.PricePlanViewModel {
            return priceplan2.PricePlanViewModel(
                p1.get<Preferences>(), p1.get<Translator>(), p1.get<Router>(),
                p1.get<CancelMembershipHandler>(), p1.get<SubAccountScreen>(),
                p1.get<ScreenNavigator>()
            )
        }
    }

    /**
     * The arguments are positional: `Router`, `Preferences`, `Translator`, `AccountSource`,
     * `OfferRepository`. Reordering the `get` calls changes which constructor parameter gets which
     * object only if the types line up, so the compiler catches most swaps.
     */
    class ServicesViewModelFactory : (Scope, ParametersHolder) -> ServicesViewModel {

        override operator fun invoke(p1: Scope, p2: ParametersHolder): ServicesViewModel {
            return ServicesViewModel(
                p1.get<Router>(),
                p1.get<Preferences>(),
                p1.get<Translator>(), p1.get<AccountSource>(), p1.get<OfferRepository>()
            )
        }
    }

    class OfferListViewModelFactory : (Scope, ParametersHolder) -> PricePlanListViewModel {

        override operator fun invoke(p1: Scope, p2: ParametersHolder): PricePlanListViewModel {
            return PricePlanListViewModel(
                p1.get<Preferences>(), p1.get<OfferRepository>(), p1.get<VelveriaScreen>()
            )
        }
    }

    /**
     * Builds the price plan constructor view model from `Preferences`, the catalog repository and
     * `Router`.
     */
    class SettingsViewModelFactory : (Scope, ParametersHolder) -> PricePlanConstructorViewModel {

        override operator fun invoke(p1: Scope, p2: ParametersHolder): PricePlanConstructorViewModel {
            return PricePlanConstructorViewModel(
                p1.get<Preferences>(), p1.get<PricePlanCatalogRepository>(), p1.get<Router>()
            )
        }
    }

    /**
     * `Config` is the import alias for `PerformanceService`. Resolving `ScreenDependencies` here
     * runs `MessagingServiceFactory`, so each new `MainViewModel` also triggers fresh
     * `SessionStore`, `BannerUseCase`, `BannerActionHandler` and `DataSource` instances.
     */
    class MainViewModelFactory : (Scope, ParametersHolder) -> MainViewModel {

        override operator fun invoke(p1: Scope, p2: ParametersHolder): MainViewModel {
            return MainViewModel(
                p1.get<Preferences>(), p1.get<NotificationsRepository>(), p1.get<ScreenDependencies>(),
                p1.get<DeviceDataCollector>(),
                p1.get<IsBetaEnabledUseCase>(),
                p1.get<Config>()
            )
        }
    }

    class PricePlanViewModelFactory : (Scope, ParametersHolder) -> PricePlanViewModel {

        override operator fun invoke(p1: Scope, p2: ParametersHolder): PricePlanViewModel {
            return PricePlanViewModel(
                p1.get<Preferences>(), p1.get<Translator>(), p1.get<Router>(),
                p1.get<CancelMembershipHandler>()
            )
        }
    }

    /**
     * Produces a `BannerActionHandler` around the resolved `ReportSink`. `ScreenDependencies` is
     * one consumer of it.
     */
    class ServiceWrapperFactory : (Scope, ParametersHolder) -> BannerActionHandler {

        override operator fun invoke(p1: Scope, p2: ParametersHolder): BannerActionHandler {
            return BannerActionHandler(p1.get<ReportSink>())
        }
    }

    /**
     * Builds the `FttbDetailsViewModel` from `AccountRepository` and `Preferences`, in that order.
     */
    class AccountViewModelFactory : (Scope, ParametersHolder) -> FttbDetailsViewModel {

        override operator fun invoke(p1: Scope, p2: ParametersHolder): FttbDetailsViewModel {
            return FttbDetailsViewModel(
                p1.get<AccountRepository>(), p1.get<Preferences>()
            )
        }
    }

    /**
     * `DashboardOffersViewModel` receives `FmcOffersUseCase` last, after `Preferences`,
     * `MyTariffFttbScreen` and `Router`.
     */
    class ProfileViewModelFactory : (Scope, ParametersHolder) -> DashboardOffersViewModel {

        override operator fun invoke(p1: Scope, p2: ParametersHolder): DashboardOffersViewModel {
            return DashboardOffersViewModel(
                p1.get<Preferences>(),
                p1.get<MyTariffFttbScreen>(),
                p1.get<Router>(), p1.get<FmcOffersUseCase>()
            )
        }
    }

    /**
     * Builds `SubscriptionViewModel` from the subscriptions repository, `Router`, `Translator` and
     * `Preferences`. `SubscriptionsViewModelFactory` below shares only the repository type with
     * it.
     */
    class PreferenceSourceFactory : (Scope, ParametersHolder) -> SubscriptionViewModel {

        override operator fun invoke(p1: Scope, p2: ParametersHolder): SubscriptionViewModel {
            return SubscriptionViewModel(
                p1.get<SubscriptionsRepository>(), p1.get<Router>(),
                p1.get<Translator>(), p1.get<Preferences>()
            )
        }
    }

    class SubscriptionsViewModelFactory : (Scope, ParametersHolder) -> SubscriptionsViewModel {
        override operator fun invoke(p1: Scope, p2: ParametersHolder): SubscriptionsViewModel {
            return SubscriptionsViewModel(p1.get<SubscriptionsRepository>())
        }
    }

    class SingleDataSourceFactory : (Scope, ParametersHolder) -> StickyNotificationStore {
        override operator fun invoke(p1: Scope, p2: ParametersHolder): StickyNotificationStore {
            // Called once for the single binding, so the `NotificationKeys` resolved here lives as
            // long as the container.
            return StickyNotificationStore(p1.get<NotificationKeys>())
        }
    }

    /**
     * `BannerUseCase` combines banner data with `PermissionPromptState` and `Preferences`. Being a
     * factory, every `ScreenDependencies` built gets its own instance.
     */
    class BannerStoreFactory : (Scope, ParametersHolder) -> BannerUseCase {

        override operator fun invoke(p1: Scope, p2: ParametersHolder): BannerUseCase {
            return BannerUseCase(
                p1.get<BannerRepository>(), p1.get<PermissionPromptState>(), p1.get<Preferences>()
            )
        }
    }

    class DataSourceFactory : (Scope, ParametersHolder) -> DataSource {

        override operator fun invoke(p1: Scope, p2: ParametersHolder): DataSource {
            // `DataSource` draws on both `UserDataPreferences` and the general `Preferences`.
            // These are two distinct bindings, not the same object twice.
            return DataSource(
                p1.get<ApplicationHolder>(),
                p1.get<UserDataPreferences>(),
                p1.get<Preferences>()
            )
        }
    }

    class EmptyFactory : (Scope, ParametersHolder) -> MainNavigationFactory {

        override operator fun invoke(p1: Scope, p2: ParametersHolder): MainNavigationFactory {
            // `MainNavigationFactory` has a no-argument constructor, so nothing is taken from the
            // scope.
            return MainNavigationFactory()
        }
    }

    class HubServiceFactory : (Scope, ParametersHolder) -> NotificationKeys {
        override operator fun invoke(p1: Scope, p2: ParametersHolder): NotificationKeys {
            // `NotificationKeys` depends only on `Translator`.
            return NotificationKeys(p1.get<Translator>())
        }
    }

    class MessagingServiceFactory : (Scope, ParametersHolder) -> ScreenDependencies {

        override operator fun invoke(p1: Scope, p2: ParametersHolder): ScreenDependencies {
            // Seven collaborators are bundled in this constructor's order. Four of them come from
            // factories in this module, so each `ScreenDependencies` holds instances not shared
            // with any other consumer.
            return ScreenDependencies(
                p1.get<SessionStore>(),
                p1.get<BannerUseCase>(),
                p1.get<NotificationPermissionStore>(),
                p1.get<BannerActionHandler>(),
                p1.get<DataSource>(),
                p1.get<AddressFeatureContract>(),
                p1.get<CookieSettingsAsyncCacheUpdater>()
            )
        }
    }

    class SessionStoreFactory : (Scope, ParametersHolder) -> SessionStore {

        override operator fun invoke(p1: Scope, p2: ParametersHolder): SessionStore {
            // Preferences is resolved before the translator, which is passed first
            val preferences = p1.get<Preferences>()
            // `SessionStore` takes `Translator` first and `Preferences` second. `preferences` was
            // fetched earlier, so only the passing order, not the resolution order, matches the
            // constructor.
            return SessionStore(
                p1.get<Translator>(),
                preferences
            )
        }
    }

    class WeldeTecSettingsFactory : (Scope, ParametersHolder) -> WeldeTecSettings {

        override operator fun invoke(p1: Scope, p2: ParametersHolder): WeldeTecSettings {
            // Builds a new `WeldeTecSettings` per request from `Preferences` and `Router`.
            return WeldeTecSettings(
                p1.get<Preferences>(), p1.get<Router>()
            )
        }
    }
}
