/*
 * Declares a Koin dependency module that registers dozens of screen, analytics and helper classes
 * so they can be injected elsewhere. Each `get()` inside a definition asks Koin for a constructor
 * argument. The argument's type is inferred from the matching constructor parameter, or named
 * explicitly as in `get<AccountInfo>()`. Most entries are `single`, so one shared instance is
 * built on first request. The `factory` entries build a fresh instance every time. Definitions are
 * resolved lazily, so their order in the block does not control construction order.
 */
package app.di33

import my.beeline.hub.data.models.auth.AccountInfo
import my.beeline.hub.data.preferences.Preferences
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.module
import permission.PermissionTracker
import screens.*
import app.screens3.ProfileSource

object AppModule {
    /**
     * The module must be loaded into Koin before anything is injected from it. A constructor
     * argument whose type has no definition in any loaded module fails only when that class is
     * first requested, not at startup.
     */
    val module = module {
        // The empty `withOptions` block adds no binding options. Because this is a factory, every
        // injection gets a new ProfileSource built from three container-resolved dependencies.
        factory { ProfileSource(get(), get(), get()) } withOptions { }
        // A `single` is created once, on first request, and the same instance is then returned to
        // every consumer for the life of the container.
        single { SandboxSwitcherScreen(get()) }
        single { DelegateScreen(get()) }
        single { LoginOtpScreen(get()) }
        single { LoginPasswordScreen(get()) }
        single { ForgotPasswordScreen(get()) }
        single { LoginSorryScreen(get()) }
        single { UpdateScreen(get()) }
        single { HomeScreen(get(), get()) }
        single { DetailsScreen(get()) }
        single { VelveriaScreen(get()) }
        single { FaqScreen(get()) }
        single { SettingsScreen(get()) }
        single { BalanceCategoryScreen(get()) }
        single { ServicesScreen(get()) }
        single { RoamingScreen(get()) }
        single { ProductScreen(get()) }
        single { SpecialOfferScreen(get()) }
        single { FaqQuestionsScreen(get()) }
        single { UnblockDeviceScreen(get()) }
        single { BonusScreen(get()) }
        single { ExchangeScreen(get()) }
        single { ExchangeMoreScreen(get()) }
        single { ChangeAccountScreen(get()) }
        single { ConfirmationPopupScreen(get()) }
        single { DetailsCalendarScreen(get()) }
        single { DetailsFttbScreen(get()) }
        single { ManageCardsScreen(get()) }
        single { OfferPopupScreen(get()) }
        single { OfficesScreen(get()) }
        single { AddCtnRequestSentScreen(get()) }
        single { WebViewAnalytics(get()) }
        single { NamingSubaccountScreen(get()) }
        single { CameraCaptureScreen(get()) }
        // The explicit `AccountInfo` type parameter fixes the first argument's type; the other two
        // arguments are inferred from AccountScreen's constructor.
        single { AccountScreen(get<AccountInfo>(), get(), get()) }
        single { CancelMembershipHandler(get(), get()) }
        single {
            // preferences are resolved before the analytics client
            val preferences: Preferences = get()
            // The first `get()` is typed from PreferencesScreen's first constructor parameter; the
            // typed local only decides which type the second argument is resolved as.
            PreferencesScreen(get(), preferences)
        }
        single { MfsPaymentsScreen(get()) }
        single { TopupScreen(get<AccountInfo>(), get()) }
        single { TopupResultAnalytics(get<AccountInfo>(), get()) }
        single { MfsQrScreen(get()) }
        single { MfsTransfersScreen(get()) }
        single { MfsHistoryDetailsScreen(get())}
        single { MfsHistoryScreen(get())}
        single { AutopaymentSettingsScreen(get())}
        single { AutopaymentConfirmScreen(get()) }
        single { CnpPaymentScreen(get())}
        single { MfsMyQrScreen(get()) }
        single { ReceiptScreen(get()) }
        single { ConfirmOtpScreen(get()) }
        single { FillScreen(get()) }
        single { ServiceContainerScreen(get()) }
        single { MfsPaymentsMainScreen(get()) }
        single { DcdCalendarScreen(get()) }
        single { PaymentsRegionScreen(get()) }
        single { PaymentsCategoryScreen(get()) }
        single { MfsWebviewScreen(get()) }
        single { MfsReceiptQrScreen(get()) }
        single { MfsConfirmQrScreen(get()) }
        single { MfsHelpQrScreen(get()) }
        single { MfsFillQrScreen(get()) }
        single {PaymentsSearchScreen(get())}
        single { CustomEventAnalytics(get()) }
        single { WebviewScreen(get()) }
        single { NotificationScreen(get()) }
        single { CustomFillScreen(get()) }
        single { TelneRoScreen(get()) }
        single { ChannelAnalytics(get()) }
        single { DetailsNumberScreen(get()) }
        single { DeleteNotificationScreen(get()) }
        single { BrireTecScreen(get()) }
        single { MoviesScreen(get()) }
        single { VitrinaScreen(get(), get()) }
        single { MyTariffFttbScreen(get()) }
        // Being a factory, each request creates a separate SuperPowerAnalytics, so consumers do
        // not share its state.
        factory {
            // preferences are resolved before the analytics client
            val preferences: Preferences = get()
            SuperPowerAnalytics(get(), preferences)
        }
        single { PermissionTracker(get()) }
        single { MessagerScreen(get()) }
        // A new AppLifecycleAnalytics is built on every injection, while the AccountInfo it
        // receives comes from the container.
        factory { AppLifecycleAnalytics(get<AccountInfo>(), get()) }
        single { SubAccountScreen(get<AccountInfo>(), get()) }
        single { SubAccountScreen2(get<AccountInfo>(), get()) }
        single { FixOfferAnalytics(get<AccountInfo>(), get()) }
        single { FinancePageScreen(get(), get()) }
    }
}
