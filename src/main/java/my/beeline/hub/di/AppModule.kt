/*
 * Builds the Koin module that the app loads to get its screen view models, trackers and helpers.
 * It first pulls in the feature modules through includes, then registers view models and analytics
 * or formatting helpers in one flat block. Koin keys each definition by its full type. So classes
 * here that share a simple name but live in different packages, such as the two
 * AddAccountViewModel or TransferListViewModel entries, are separate definitions and both stay
 * registered. Most lambdas run only when something asks the container for their type, so a missing
 * dependency shows up as a resolution error at that moment, not at start-up.
 */
package my.beeline.hub.di

import my.beeline.hub.bellefen.di.belleFenModule
import my.beeline.hub.di.weldetec.weldeTecModule
import my.beeline.hub.feature.root.RootViewModel
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.balance_transfer.BalanceTransferViewModel
import my.beeline.hub.ui.balance_transfer.ContactViewModel
import app.balancetransfer.ContactsViewModel
import my.beeline.hub.ui.beeline_pay_services.banners.BannersViewModel
import my.beeline.hub.ui.beeline_pay_services.categories.DorteDorServiceCategoriesViewModel
import my.beeline.hub.ui.beeline_pay_services.categories.all.DorteDorServiceAllCategoriesViewModel
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.DorteDorElroVexViewModel
import my.beeline.hub.ui.beeline_pay_services.categories.favorites.rename.DorteDorFavoriteServiceRenameViewModel
import my.beeline.hub.ui.beeline_pay_services.confirm.ServiceConfirmVelviViaViewModel
import my.beeline.hub.ui.beeline_pay_services.confirm.custom.CustomServiceConfirmVelviViaViewModel
import my.beeline.hub.ui.beeline_pay_services.di.paymentsModule
import my.beeline.hub.ui.beeline_pay_services.happy_star.category.TelneRoCategoryViewModel
import my.beeline.hub.ui.beeline_pay_services.happy_star.tickets.TelneRoTicketsViewModel
import my.beeline.hub.ui.beeline_pay_services.happy_star.tickets.detail.TelneRoTicketViewModel
import my.beeline.hub.ui.beeline_pay_services.history.DorteDorServiceHistoryViewModel
import my.beeline.hub.ui.beeline_pay_services.history.details.DorteDorHistoryDetailsViewModel
import my.beeline.hub.ui.beeline_pay_services.main.DorteDorServicePagerViewModel
import ui.velviViaServices.DorteDorServiceViewModel
import my.beeline.hub.ui.beeline_pay_services.regions.SelectRegionsViewModel
import my.beeline.hub.ui.beeline_pay_services.search.ServiceSearchViewModel
import my.beeline.hub.ui.beeline_pay_services.service.ServiceVelviViaViewModel
import my.beeline.hub.ui.beeline_pay_services.service.custom.CustomServiceViewModel
import my.beeline.hub.ui.beeline_pay_services.service.custom.invoice.InvoiceViewModel
import my.beeline.hub.ui.beeline_pay_services.service.fttb.FttbVelviViaViewModel
import my.beeline.hub.ui.beeline_pay_services.services.DorteDorServicesViewModel
import my.beeline.hub.ui.beeline_pay_services.sim2atm.Sim2AtmViewModel
import my.beeline.hub.ui.beeline_pay_services.sim2card.Sim2CardViewModel
import my.beeline.hub.ui.beeline_pay_services.sim2card.confirm.Sim2CardConfirmViewModel
import my.beeline.hub.ui.beeline_pay_services.sim2card.otp.Sim2CardOtpViewModel
import my.beeline.hub.ui.beeline_pay_services.status.ServiceStatusVelviViaViewModel
import my.beeline.hub.ui.beeline_pay_services.status.custom.CustomServiceStatusVelviViaViewModel
import my.beeline.hub.ui.beeline_pay_services.subservices.DorteDorSubServicesViewModel
import my.beeline.hub.ui.beeline_pay_services.transfers.TransferListViewModel
import my.beeline.hub.ui.borrowmoney.BorrowMoneyViewModel
import my.beeline.hub.ui.dashboard.di.dashboardModule
import my.beeline.hub.ui.deeplink.DeeplinkViewModel
import my.beeline.hub.ui.dialog.OrderDialogViewModel
import my.beeline.hub.ui.dialog.user_settings.UserSettingsDialogViewModel
import my.beeline.hub.ui.environment.EnvironmentViewModel
import my.beeline.hub.ui.main.dashboard.roaming.country.SelectCountryViewModel
import my.beeline.hub.ui.main.dashboard.roaming.home.RoamingAtHomeUsagesViewModel
import my.beeline.hub.ui.main.detailz.pager._new.detailing.simple.TransactionDetailViewModel
import my.beeline.hub.ui.oldsettings.SettingsViewModel
import my.beeline.hub.ui.oldsettings.accountchange.ChangeAccountViewModel
import my.beeline.hub.ui.oldsettings.accountchange.accountrename.AccountRenameViewModel
import my.beeline.hub.ui.oldsettings.accountchange.addaccount.AddAccountViewModel
import my.beeline.hub.ui.oldsettings.velviren.VelvirenViewModel
import my.beeline.hub.ui.oldsettings.managecards.ManageCardsViewModel
import my.beeline.hub.ui.onboarding.OnboardingViewModel
import my.beeline.hub.ui.onboarding.lang_chooser.LanguageChooserViewModel
import my.beeline.hub.ui.qr.confirm.QRConfirmViewModel
import my.beeline.hub.ui.qr.myqr.MyQRViewModel
import my.beeline.hub.ui.qr.pay.QRPayViewModel
import my.beeline.hub.ui.qr.scanner.QRScannerViewModel
import my.beeline.hub.ui.qr.status.QrStatusViewModel
import my.beeline.hub.ui.roaming.OffersViewModel
import my.beeline.hub.ui.seb.add_users.SebAddUserViewModel
import my.beeline.hub.ui.services.ServicesViewModel
import my.beeline.hub.ui.services.onetime.OneTimeServiceViewModel
import my.beeline.hub.ui.sim2sim.redesign.Sim2SimRedesignViewModel
import my.beeline.hub.ui.stub.TechStubViewModel
import my.beeline.hub.ui.tutorial.TutorialViewModel
import my.beeline.hub.ui.usages.PricePlanUsagesViewModel
import my.beeline.hub.ui.web.WebNonAuthViewModel
import my.beeline.hub.ui.web_authenticated.WebAuthenticatedViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import app.analytics3.AnalyticsTracker
import app.di30.RootFeatureFactory
import app.priceplan.detail.PricePlanListViewModel
import app.factory2.NewsFeedRepositoryDef
import app.screens3.BalanceCategoryScreen
import app.screens3.CnpPaymentScreen
import app.screens3.CustomEventAnalytics
import app.screens3.TopupResultAnalytics
import app.screens3.MfsTransfersScreen
import app.screens3.VelveriaScreen
import app.screens3.MfsHistoryScreen
import app.screens3.MfsPaymentsMainScreen
import app.screens3.MfsPaymentsScreen
import app.services.AmountFormatter
import app.services.OneTimeOfferGrouper
import purchase.SubscriptionDetailsFactory
import sollero.PresenterFactoryImpl
import sollero.RewardsContract
import navigation4.RootBlockFactory
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val appModule = module {

    // factoryOf builds a new PackageInfoService on every request and fills each constructor
    // parameter with get(), so each of those parameter types must itself be resolvable from the
    // container.
    factoryOf(::PackageInfoService)

    // Loading appModule also loads every listed module, so starting Koin with appModule alone
    // brings in their definitions too.
    includes(
        authModule,
        b2BModule,
        mainModule,
        transportModule,
        weldeTecModule,
        dashboardModule,
        paymentsModule,
        webModule,
        telcoTariffModule,
        belleFenModule,
        utilsModule,
    )

    // viewModelOf registers a model through Koin's Android view-model support. The instance lives
    // in the requesting owner's ViewModel store, so a fragment or activity that asks again gets
    // the same object until that owner is cleared. Every constructor parameter is resolved with
    // get().
    viewModelOf(::RootViewModel)
    viewModelOf(::SettingsViewModel)
    viewModelOf(::ManageCardsViewModel)
    viewModelOf(::VelvirenViewModel)
    viewModelOf(::TransactionDetailViewModel)
    viewModelOf(::ServicesViewModel)
    viewModelOf(::PricePlanUsagesViewModel)
    viewModelOf(::RoamingAtHomeUsagesViewModel)
    viewModelOf(::OffersViewModel)
    viewModelOf(::ChangeAccountViewModel)
    viewModelOf(::AddAccountViewModel)
    // Written as a lambda instead of viewModelOf, so the four get() calls take their types from
    // the positions of addaccount.AddAccountViewModel's constructor parameters. It is a different
    // type from the AddAccountViewModel just above, so neither replaces the other.
    viewModel { addaccount.AddAccountViewModel(get(), get(), get(), get()) }
    viewModelOf(::DeeplinkViewModel)
    viewModelOf(::WebAuthenticatedViewModel)
    viewModelOf(::SelectCountryViewModel)
    viewModelOf(::OrderDialogViewModel)
    viewModelOf(::SebAddUserViewModel)
    viewModelOf(::AccountRenameViewModel)
    viewModelOf(::UserSettingsDialogViewModel)
    viewModelOf(::TutorialViewModel)
    viewModelOf(::BalanceTransferViewModel)
    viewModelOf(::ContactViewModel)
    viewModelOf(::ContactsViewModel)
    viewModelOf(::OneTimeServiceViewModel)
    viewModelOf(::WebNonAuthViewModel)
    viewModelOf(::EnvironmentViewModel)
    viewModelOf(::OnboardingViewModel)
    viewModelOf(::LanguageChooserViewModel)
    viewModelOf(::TechStubViewModel)
    viewModelOf(::QRScannerViewModel)
    viewModelOf(::QRPayViewModel)
    viewModelOf(::QRConfirmViewModel)
    viewModelOf(::QrStatusViewModel)
    viewModelOf(::MyQRViewModel)

    /* Payment services */
    viewModelOf(::DorteDorServiceCategoriesViewModel)
    viewModelOf(::DorteDorServiceAllCategoriesViewModel)
    viewModelOf(::DorteDorElroVexViewModel)
    viewModelOf(::DorteDorFavoriteServiceRenameViewModel)
    viewModelOf(::DorteDorServicesViewModel)
    viewModelOf(::DorteDorSubServicesViewModel)
    viewModelOf(::ServiceVelviViaViewModel)
    viewModelOf(::Sim2SimRedesignViewModel)
    viewModelOf(::SelectRegionsViewModel)
    viewModelOf(::ServiceConfirmVelviViaViewModel)
    viewModelOf(::ServiceStatusVelviViaViewModel)
    viewModelOf(::ServiceSearchViewModel)
    viewModelOf(::DorteDorServicePagerViewModel)
    // DorteDorServiceViewModel comes from the ui.velviViaServices package rather than the
    // beeline_pay_services tree the rest of this group uses, but it is registered the same way.
    viewModelOf(::DorteDorServiceViewModel)
    viewModelOf(::DorteDorServiceHistoryViewModel)
    viewModelOf(::DorteDorHistoryDetailsViewModel)
    viewModelOf(::FttbVelviViaViewModel)
    viewModelOf(::TransferListViewModel)
    // A separate TransferListViewModel type from app.transfers, built from two resolved
    // dependencies. A screen gets this one or the one above depending on which class it asks for.
    viewModel { app.transfers.TransferListViewModel(get(), get()) }
    viewModelOf(::Sim2AtmViewModel)
    viewModelOf(::Sim2CardViewModel)
    viewModelOf(::Sim2CardConfirmViewModel)
    viewModelOf(::Sim2CardOtpViewModel)

    viewModelOf(::CustomServiceViewModel)
    viewModelOf(::CustomServiceConfirmVelviViaViewModel)
    viewModelOf(::CustomServiceStatusVelviViaViewModel)
    // InvoiceViewModel, like the other custom-service models here, is resolved with get() for each
    // constructor parameter, so its dependencies must be available from this module or an included
    // one.
    viewModelOf(::InvoiceViewModel)

    viewModelOf(::TelneRoCategoryViewModel)
    viewModelOf(::TelneRoTicketsViewModel)
    viewModelOf(::TelneRoTicketViewModel)

    viewModelOf(::BannersViewModel)

    viewModelOf(::BorrowMoneyViewModel)
    // The telco-turbo block's presenter (PricePlanUsagesFragment injects it) and its details route
    factory<SubscriptionDetailsFactory> { NewsFeedRepositoryDef() }
    // Each request builds a new PresenterFactoryImpl from four resolved dependencies and exposes
    // it only as RewardsContract.PresenterFactory. A lookup by the PresenterFactoryImpl class
    // itself finds no definition here.
    factory<RewardsContract.PresenterFactory> { PresenterFactoryImpl(get(), get(), get(), get()) }
    // The view model PricePlanUsagesFragment takes (its legacy items), with what it and the fragment use
    viewModel { app.ui.actions.PricePlanUsagesViewModel(get(), get(), get(), get(), get(), get()) }
    // A factory, so each injection point gets a fresh AmountFormatter built from two resolved
    // dependencies, unlike the single just below.
    factory { AmountFormatter(get(), get()) }
    // single: one OneTimeOfferGrouper is created on the first request and reused by every later
    // request for the life of the container. Any state it holds is therefore shared by all screens
    // that inject it.
    single { OneTimeOfferGrouper(get()) }
    // Each injector gets its own BalanceCategoryScreen built from one resolved dependency.
    factory { BalanceCategoryScreen(get()) }
    // The usage card's exchange screens (ServiceOneTimeViewHolder and PricePlanUsagesFragment inject them)
    factory<permissions.ServiceOptions> { permissions.DefaultServiceOptions() }
    // A link's root deeplink screen (top-up's payment status and web pages, price plan details)
    factory<RootFeatureFactory> { RootBlockFactory() }
    // One AnalyticsTracker is shared across the whole container. It is created lazily on the first
    // get(), from two resolved dependencies, and every later request returns that same instance.
    single { AnalyticsTracker(get(), get()) }
    // The price plan list's catalog (PricePlanFragment); its only definition was in the unbuilt app/di3 module
    viewModel { PricePlanListViewModel(get(), get(), get()) }
    // A new VelveriaScreen is built per request from one resolved dependency.
    factory { VelveriaScreen(get()) }
    // The SIM-to-SIM screens' event tracker and the transfers' screen tracker (Sim2SimActivity, PhonePaymentFragment, TransfersFragment inject them)
    factory { CustomEventAnalytics(get(), null) }
    // MfsTransfersScreen is a factory, so each fragment that injects it gets its own tracker
    // instance.
    factory { MfsTransfersScreen(get()) }
    // The payment web page's screen tracker (PaymentWebFragment injects it)
    factory { CnpPaymentScreen(get()) }
    // The payment status page's tracker (PaymentStatusFragment injects it), as in app/di33
    single { TopupResultAnalytics(get(), get()) }
    // The pay tab's trackers (DorteDorServicePagerFragment, FavoritesFragment, HistoryFragment), as in app/di33
    single { MfsPaymentsScreen(get()) }
    // MfsPaymentsMainScreen and MfsHistoryScreen are singletons like MfsPaymentsScreen above. The
    // pay tab's fragments that inject them share one instance each, unlike factory-made trackers
    // such as CnpPaymentScreen.
    single { MfsPaymentsMainScreen(get()) }
    single { MfsHistoryScreen(get()) }
    // The transport page's payment tab (app.jalvolor.TransportPaymentFragment)
    viewModel { app.jalvolor.JalvoLorViewModel(get(), get(), get()) }
    // The pay tab's pages (FavoritesFragment, HistoryFragment): their view models, router and page tracker
    viewModel { app.ui.handlers.DorteDorServiceCategoriesViewModel(get(), get(), get(), get()) }
    // ui.favorites.FavoritesViewModel and app.favorites.FavoritesViewModel below are distinct
    // types, so each fragment receives the class it declares. The four get() calls here are typed
    // by constructor position.
    viewModel { ui.favorites.FavoritesViewModel(get(), get(), get(), get()) }
    // The rename screen of a favourite (RenameFavoriteFragment)
    viewModel { app.favorites.FavoritesViewModel(get(), get(), get()) }
    // HistoryViewModel takes three resolved dependencies, each type inferred from its constructor
    // parameter position.
    viewModel { app.history.HistoryViewModel(get(), get(), get()) }
    // HelperService from the base package is built anew on each request from one resolved
    // dependency.
    factory { base.HelperService(get()) }
    // Here the definition argument is an object, not a lambda. SimplyPageFactory() is constructed
    // once while this module block runs, and Koin calls that same object as the definition on each
    // request. Each request may still yield a new result, while the factory object itself is
    // shared.
    factory(definition = app.header.ui.SimplyPageFactory())
}
