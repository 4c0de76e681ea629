/*
 * Registers a flat list of screen and feature analytics classes in a Koin module, making each one
 * either a shared single or a factory that builds a new object on each request. The block is a
 * function object that takes the Module, so the caller supplies the module and decides when the
 * definitions are installed; running it only adds definitions and creates no analytics object.
 * Koin builds each class through its constructor reference and resolves every constructor
 * parameter from the same container when the class is first requested. A companion holds one
 * lazily made instance so the same block can be reused wherever the module is assembled.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AccordeonAnalytics
import my.beeline.hub.analytics.AccountConfirmAnalytics
import my.beeline.hub.analytics.AccountRenameAnalytics
import my.beeline.hub.analytics.model.AnalyticsUserDataProvider
import my.beeline.hub.analytics.DorteDorFavoriteServiceAnalytics
import my.beeline.hub.analytics.DorteDorGenericAnalytics
import my.beeline.hub.analytics.DorteDorHistoryAnalytics
import my.beeline.hub.analytics.DorteDorHistoryDetailsAnalytics
import my.beeline.hub.analytics.DorteDorMainAnalytics
import my.beeline.hub.analytics.DorteDorServicePagerAnalytics
import my.beeline.hub.analytics.DorteDorServicesAnalytics
import my.beeline.hub.analytics.DorteDorSubServicesAnalytics
import my.beeline.hub.analytics.BrireTecAnalytics
import my.beeline.hub.analytics.BrireTecFreeChannelsAnalytics
import my.beeline.hub.analytics.BrireTecMoviesAnalytics
import my.beeline.hub.analytics.BonusAnalytics
import my.beeline.hub.analytics.BorrowMoneyAnalytics
import my.beeline.hub.analytics.CalendarAnalytics
import my.beeline.hub.analytics.ChangeAccountAnalytics
import my.beeline.hub.analytics.CombinedDashboardAnalytics
import my.beeline.hub.analytics.ConfirmAnalytics
import my.beeline.hub.analytics.ConfirmAutoPaymentAnalytics
import my.beeline.hub.analytics.CounterOfferAnalytics
import my.beeline.hub.analytics.CustomServiceDorteDorAnalytics
import my.beeline.hub.analytics.DashboardAnalytics
import my.beeline.hub.analytics.DataHandlingAnalytics
import my.beeline.hub.analytics.DeepLinkAnalytics
import my.beeline.hub.analytics.DetailsAnalytics
import my.beeline.hub.analytics.DetailsDetailingAnalytics
import my.beeline.hub.analytics.DialogAnalyticsScreen
import my.beeline.hub.analytics.ExchangeAnalytics
import my.beeline.hub.analytics.FaqAnalytics
import my.beeline.hub.analytics.FaqQuestionsAnalytics
import my.beeline.hub.analytics.FinanceScreenAnalytics
import my.beeline.hub.analytics.FmcConstructorAnalytics
import my.beeline.hub.analytics.SolsaRixAddSimAnalytics
import my.beeline.hub.analytics.ForgotPasswordAnalytics
import my.beeline.hub.analytics.TelneRoAnalytics
import my.beeline.hub.analytics.HowQrWorksAnalytics
import my.beeline.hub.analytics.LoginUnsupportedAnalytics
import my.beeline.hub.analytics.ManageCardsAnalytics
import my.beeline.hub.analytics.MapsAnalytics
import my.beeline.hub.analytics.MessagesAnalytics
import my.beeline.hub.analytics.MyQRAnalytics
import my.beeline.hub.analytics.MyTariffFttbAnalytics
import my.beeline.hub.analytics.NotificationAnalytics
import my.beeline.hub.analytics.OnboardingAnalytics
import my.beeline.hub.analytics.OrderDialogAnalytics
import my.beeline.hub.analytics.PasswordConfirmAnalytics
import my.beeline.hub.analytics.PaymentAnalytics
import my.beeline.hub.analytics.PaymentStatusAnalytics
import my.beeline.hub.analytics.PaymentWebViewAnalytics
import my.beeline.hub.analytics.PermissionsAnalytics
import my.beeline.hub.analytics.PinAnalytics
import my.beeline.hub.analytics.PreferencesAnalyticsUserDataProvider
import my.beeline.hub.analytics.PricePlanDetailsAnalytics
import my.beeline.hub.analytics.VelveRiaAnalytics
import my.beeline.hub.analytics.PushAnalytics
import my.beeline.hub.analytics.QRPayAnalytics
import my.beeline.hub.analytics.QrConfirmAnalytics
import my.beeline.hub.analytics.QrScannerAnalytics
import my.beeline.hub.analytics.QrStatusAnalytics
import my.beeline.hub.analytics.RoamingAnalytics
import my.beeline.hub.analytics.SebAnalytics
import my.beeline.hub.analytics.SelectRegionsAnalytics
import my.beeline.hub.analytics.ServiceDorteDorAnalytics
import my.beeline.hub.analytics.ServiceConfirmDorteDorAnalytics
import my.beeline.hub.analytics.ServiceSearchAnalytics
import my.beeline.hub.analytics.ServiceStatusDorteDorAnalytics
import my.beeline.hub.analytics.ServicesAnalytics
import my.beeline.hub.analytics.SetAutoPaymentAnalytics
import my.beeline.hub.analytics.SettingsAnalytics
import my.beeline.hub.analytics.ShowcaseAnalytics
import my.beeline.hub.analytics.Sim2SimAnalytics
import my.beeline.hub.analytics.SmsConfirmAnalytics
import my.beeline.hub.analytics.SpecialOffersAnalytics
import my.beeline.hub.analytics.StartAnalytics
import my.beeline.hub.analytics.SuperPowerAnalytics
import my.beeline.hub.analytics.TransferAnalytics
import my.beeline.hub.analytics.TransportAnalytics
import my.beeline.hub.analytics.UnblockWebViewAnalytics
import my.beeline.hub.analytics.UpdateAnalytics
import my.beeline.hub.analytics.UsagesAnalytics
import my.beeline.hub.analytics.WebViewAnalytics
import my.beeline.hub.analytics.WebViewPaymentAnalytics
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf

/**
 * Implementing Function1<Module, Unit> lets an instance stand in for a (Module) -> Unit lambda,
 * and Kotlin treats that type as interchangeable with Module.() -> Unit, so it can be handed
 * directly to code that expects a module body. It holds no fields, so invoking it twice on the
 * same module repeats every registration, which Koin rejects unless overriding is allowed.
 */
class MainFeatureAnalyticsModuleBlock : Function1<Module, Unit> {
    // Registers the analytics definitions in the root scope; most are singletons, a few are factories.
    override operator fun invoke(module: Module) {
        // Each resolution builds a fresh PreferencesAnalyticsUserDataProvider, and bind adds
        // AnalyticsUserDataProvider as a second type it answers to, so code asking for the
        // interface gets this class. A single that takes the interface in its constructor receives
        // one provider when that single is first built and keeps it for its lifetime, so only
        // factories and direct lookups see a new provider each time.
        module.factoryOf(::PreferencesAnalyticsUserDataProvider) { bind<AnalyticsUserDataProvider>() }
        // Unless the module is marked createdAtStart, a singleOf definition is created on first
        // request rather than when this method runs, so the order of the following lines does not
        // matter for dependencies among them; the first resolution builds the one instance and
        // later callers share it. From here to the end each type is registered once, under its own
        // class only, since none of these lines adds a bind.
        module.singleOf(::StartAnalytics)
        module.singleOf(::OnboardingAnalytics)
        module.singleOf(::SmsConfirmAnalytics)
        module.singleOf(::PasswordConfirmAnalytics)
        module.singleOf(::ForgotPasswordAnalytics)
        module.singleOf(::PinAnalytics)
        module.singleOf(::LoginUnsupportedAnalytics)
        module.singleOf(::UpdateAnalytics)
        module.singleOf(::DashboardAnalytics)
        module.singleOf(::DetailsAnalytics)
        module.singleOf(::VelveRiaAnalytics)
        module.singleOf(::FaqAnalytics)
        module.singleOf(::SettingsAnalytics)
        module.singleOf(::UsagesAnalytics)
        module.singleOf(::ServicesAnalytics)
        module.singleOf(::RoamingAnalytics)
        module.singleOf(::PricePlanDetailsAnalytics)
        module.singleOf(::SpecialOffersAnalytics)
        module.singleOf(::FaqQuestionsAnalytics)
        module.singleOf(::UnblockWebViewAnalytics)
        module.singleOf(::BonusAnalytics)
        module.singleOf(::ExchangeAnalytics)
        module.singleOf(::AccordeonAnalytics)
        module.singleOf(::ChangeAccountAnalytics)
        module.singleOf(::ConfirmAnalytics)
        module.singleOf(::CalendarAnalytics)
        module.singleOf(::DetailsDetailingAnalytics)
        module.singleOf(::ManageCardsAnalytics)
        module.singleOf(::CounterOfferAnalytics)
        module.singleOf(::MapsAnalytics)
        module.singleOf(::AccountConfirmAnalytics)
        module.singleOf(::WebViewAnalytics)
        module.singleOf(::AccountRenameAnalytics)
        module.singleOf(::PushAnalytics)
        module.singleOf(::DeepLinkAnalytics)
        module.singleOf(::NotificationAnalytics)
        module.singleOf(::SebAnalytics)
        module.singleOf(::DialogAnalyticsScreen)
        module.singleOf(::DorteDorServicePagerAnalytics)
        module.singleOf(::PaymentAnalytics)
        module.singleOf(::PaymentStatusAnalytics)
        module.singleOf(::QrScannerAnalytics)
        module.singleOf(::TransferAnalytics)
        module.singleOf(::DorteDorHistoryDetailsAnalytics)
        module.singleOf(::DorteDorHistoryAnalytics)
        module.singleOf(::SetAutoPaymentAnalytics)
        module.singleOf(::ConfirmAutoPaymentAnalytics)
        module.singleOf(::PaymentWebViewAnalytics)
        module.singleOf(::MyQRAnalytics)
        module.singleOf(::ServiceStatusDorteDorAnalytics)
        module.singleOf(::ServiceConfirmDorteDorAnalytics)
        module.singleOf(::ServiceDorteDorAnalytics)
        module.singleOf(::DorteDorSubServicesAnalytics)
        module.singleOf(::DorteDorMainAnalytics)
        module.singleOf(::DorteDorFavoriteServiceAnalytics)
        module.singleOf(::SelectRegionsAnalytics)
        module.singleOf(::DorteDorServicesAnalytics)
        module.singleOf(::WebViewPaymentAnalytics)
        module.singleOf(::QrStatusAnalytics)
        module.singleOf(::QrConfirmAnalytics)
        module.singleOf(::HowQrWorksAnalytics)
        module.singleOf(::QRPayAnalytics)
        module.singleOf(::ServiceSearchAnalytics)
        module.singleOf(::Sim2SimAnalytics)
        module.singleOf(::TransportAnalytics)
        module.singleOf(::DorteDorGenericAnalytics)
        module.singleOf(::CustomServiceDorteDorAnalytics)
        module.singleOf(::TelneRoAnalytics)
        module.singleOf(::DataHandlingAnalytics)
        module.singleOf(::MessagesAnalytics)
        module.singleOf(::BrireTecAnalytics)
        module.singleOf(::BrireTecMoviesAnalytics)
        module.singleOf(::BrireTecFreeChannelsAnalytics)
        module.singleOf(::ShowcaseAnalytics)
        module.singleOf(::MyTariffFttbAnalytics)
        // Unlike its neighbours, SuperPowerAnalytics is a factory, so each injection point gets
        // its own instance and nothing held inside it is shared between callers; switching this
        // line to singleOf would make all of them share one object.
        module.factoryOf(::SuperPowerAnalytics)
        module.singleOf(::PermissionsAnalytics)
        module.singleOf(::OrderDialogAnalytics)
        // BorrowMoneyAnalytics is the third and last factory here, after the user data provider
        // and SuperPowerAnalytics; the remaining lines go back to singles.
        module.factoryOf(::BorrowMoneyAnalytics)
        module.singleOf(::FmcConstructorAnalytics)
        module.singleOf(::CombinedDashboardAnalytics)
        module.singleOf(::SolsaRixAddSimAnalytics)
        // This is the last registration. A new analytics class needs its own line in this method,
        // and a class left out fails at runtime, when Koin cannot find a definition for it, rather
        // than at compile time.
        module.singleOf(::FinanceScreenAnalytics)
    }

    companion object {
        /**
         * by lazy in its default synchronized mode builds the block once on first access, even
         * when several threads read it at the same moment, and every later read returns that same
         * object.
         */
        val instance by lazy { MainFeatureAnalyticsModuleBlock() }
    }
}
