/*
 * Declares the Koin module for authentication. Screen view models are registered as factories, so
 * each request builds a fresh instance, while the auth manager and session-timing objects are
 * singletons shared across the app. The login and PIN modules are merged in through includes.
 * Session timing forms a chain: the elapsed-realtime provider feeds both time holders, the
 * background duration calculator reads the session holder, and the expiration checker combines all
 * of these with the auth manager. Koin resolves each get when an instance is first requested, so
 * declaration order inside the block does not matter.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.SmsConfirmAnalytics
import my.beeline.hub.data.auth.AuthManager
import my.beeline.hub.data.auth.AuthManagerImpl
import my.beeline.hub.data.auth.ListLogoutCleaner
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.ErrorHandler
import my.beeline.hub.data.repository.core.account.AccountRepository
import my.beeline.hub.data.repository.core.auth.AuthExpirationChecker
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.data.repository.core.auth.BackgroundDurationLimitProvider
import my.beeline.hub.data.repository.core.auth.FixedBackgroundDurationLimitProvider
import my.beeline.hub.data.repository.core.auth.RestorePasswordRepository
import my.beeline.hub.data.repository.core.weldetec.changecontact.ChangeContactRepository
import my.beeline.hub.deeplink.DeeplinkHolder
import my.beeline.hub.environment.EnvironmentPreferences
import my.beeline.hub.feature.messenger.api.MessengerLogoutService
import my.beeline.hub.feature.root.impl.RootDeeplinkProvider
import my.beeline.hub.interactors.otp.OtpInteractor
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import my.beeline.hub.network.BaseErrorHandler
import my.beeline.hub.session.LastBackgroundDurationCalculator
import my.beeline.hub.session.PinSessionTimeHolder
import my.beeline.hub.session.SessionExpiredHolder
import my.beeline.hub.session.SessionTimeHolder
import my.beeline.hub.time.ElapsedRealtimeProvider
import my.beeline.hub.ui.auth.activation.ActivationViewModel
import my.beeline.hub.ui.auth.forgot_password.info.RestorePasswordInfoViewModel
import my.beeline.hub.ui.auth.forgot_password.restore.RestorePasswordViewModel
import my.beeline.hub.ui.auth.forgot_password.router.RouterConfigurationViewModel
import my.beeline.hub.ui.auth.forgot_password.sms_confirm.RestoreSmsConfirmViewModel
import my.beeline.hub.ui.auth.fwa.DeviceNumberViewModel
import my.beeline.hub.ui.auth.password_confirm.PasswordConfirmViewModel
import my.beeline.hub.ui.auth.pin.di.pinModule
import my.beeline.hub.ui.auth.sms_confirm.SmsConfirmViewModel
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.login.di.loginModule
import navigation.destinations.RootComponentProvider
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

val authModule = module {
    factory {
        RestoreSmsConfirmViewModel(get<RestorePasswordRepository>(), get<ErrorHandler>())
    }
    // Unlike most view models here, this one takes ExceptionHandler rather than ErrorHandler; each
    // get is resolved by its exact type, so the two are separate bindings.
    factory {
        SmsConfirmViewModel(
            get<SmsConfirmAnalytics>(),
            get<Router>(),
            get<LocalizationManager>(),
            get<AuthRepository>(),
            get<ChangeContactRepository>(),
            get<OtpInteractor>(),
            get<ExceptionHandler>()
        )
    }
    factory { PasswordConfirmViewModel(get<AuthRepository>(), get<AccountRepository>(), get<Preferences>(), get<RestorePasswordRepository>(), get<ErrorHandler>()) }
    factory { RestorePasswordViewModel(get<Preferences>(), get<ErrorHandler>(), get<RestorePasswordRepository>(), get<Router>()) }
    factory { RestorePasswordInfoViewModel(get<RestorePasswordRepository>(), get<ErrorHandler>()) }
    factory { RouterConfigurationViewModel(get<Preferences>(), get<RestorePasswordRepository>()) }
    factory {
        ActivationViewModel(
            get<Router>(),
            get<DeeplinkHolder>(),
            get<AuthRepository>(),
            get<EnvironmentPreferences>(),
            get<Preferences>()
        )
    }
    // The error handler here is BaseErrorHandler from the network package, a different type from
    // the ErrorHandler used above.
    factory {
        DeviceNumberViewModel(
            get<Router>(),
            get<BaseErrorHandler>(),
            get<LocalizationManager>(),
            get<AuthRepository>(),
            get<OtpInteractor>()
        )
    }

    // Definitions from these modules become part of authModule, so loading authModule alone also
    // loads login and PIN bindings.
    includes(loginModule)
    includes(pinModule)

    // factoryOf builds the cleaner from its constructor, resolving each parameter with get; a new
    // cleaner is made per request, but the singleton auth manager keeps only the one it received
    // when it was created.
    factoryOf(::ListLogoutCleaner)

    // Registered under both its own class and the AuthManager interface, which is how
    // AuthExpirationChecker below obtains it. Note that navigation4.Router is a different type
    // from the Router imported for the view models.
    single {
        AuthManagerImpl(
            get<Preferences>(),
            get<navigation4.Router>(),
            get<SessionExpiredHolder>(),
            get<ListLogoutCleaner>(),
            get<MessengerLogoutService>(),
            get<RootComponentProvider>()
        )
    } bind AuthManager::class
    // The PIN check screen that AuthManagerImpl opens when the session expires.
    single { RootDeeplinkProvider() } bind RootComponentProvider::class

    // One shared holder, so the auth manager and any other consumer see the same expired-session
    // state.
    single { SessionExpiredHolder() }
    single { FixedBackgroundDurationLimitProvider() } bind BackgroundDurationLimitProvider::class
    // The PIN and session time holders are separate singletons, each reading the same
    // elapsed-realtime provider.
    single { PinSessionTimeHolder(get<ElapsedRealtimeProvider>()) }
    single { SessionTimeHolder(get<ElapsedRealtimeProvider>()) }
    // Receives the same SessionTimeHolder instance that AuthExpirationChecker gets, because both
    // resolve the singleton.
    single { LastBackgroundDurationCalculator(get<ElapsedRealtimeProvider>(), get<SessionTimeHolder>()) }
    single {
        AuthExpirationChecker(
            get<SessionTimeHolder>(),
            get<AuthManager>(),
            get<PinSessionTimeHolder>(),
            get<LastBackgroundDurationCalculator>(),
            get<BackgroundDurationLimitProvider>())
    }
}
