package app.di.auth

import my.beeline.hub.deeplink.DeeplinkHolder
import app.auth.devicenumber.DeviceNumberViewModel
import auth.forgotpassword.info.ResetPasswordViewModel
import app.auth4.SmsConfirmViewModel
import app.di.function.Function2
import app.di.modules5.ModuleDefinitions
import app.environment.Storage
import app.lifecycle3.ErrorReporter
import app.network4.ApiErrorMapper
import app.password.RestorePasswordViewModel
import app.password.change.ChangePasswordViewModel
import my.beeline.hub.ui.auth.password_confirm.PasswordConfirmViewModel
import app.pin.create.ScreenProvider
import app.screens3.LoginOtpScreen
import app.session.AuthCheckUseCase
import app.webauth.AuthorizedViewModel
import auth.AuthManager
import auth.expiration.AuthExpirationPolicy
import auth.expiration.BackgroundDurationTracker
import auth.expiration.BackgroundLimitTracker
import auth.expiration.ExpirationTimer
import auth.otp.OtpInteractor
import org.koin.core.module.Module as KoinModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import localization.Translator
import my.beeline.hub.data.auth.AuthManagerImpl
import my.beeline.hub.data.auth.ListLogoutCleaner
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.ErrorHandler
import my.beeline.hub.data.repository.core.account.AccountRepository
import my.beeline.hub.data.repository.core.auth.AuthRepository
import my.beeline.hub.data.repository.core.auth.BackgroundDurationLimitProvider
import my.beeline.hub.data.repository.core.auth.DefaultAuthExpirationChecker
import my.beeline.hub.data.repository.core.auth.FixedBackgroundDurationLimitProvider
import my.beeline.hub.data.repository.core.auth.RestorePasswordRepository
import my.beeline.hub.data.repository.core.weldetec.changecontact.ChangeContactRepository
import my.beeline.hub.ui.auth.forgotPassword.router.RestorePasswordRouterViewModel
import navigation.LogoutHandler
import navigation.destinations.RootComponentProvider
import navigation4.Router
import okhttp3.OkHttpClient as HttpClient

object AuthModule {
    /** Koin module whose definitions are declared by [ModuleDefinitions]. */
    @JvmField
    val koinModule: KoinModule

    init {
        // The module is fully populated by the definitions before it is published in the field, so
        // anything reading koinModule sees every definition already registered.
        val definitions = ModuleDefinitions(7)
        val module = KoinModule()
        definitions.invoke(module)
        koinModule = module
    }

    // Factory definitions

    class AuthCheckFactory : Function2<Scope, ParametersHolder, AuthCheckUseCase> {
        /**
         * Every lookup in these factories passes null for the two trailing arguments of scope.get
         * and casts the result. If the definition registered under a class yields some other type,
         * the cast throws ClassCastException when the object is built, not when the module loads.
         */
        override fun invoke(scope: Scope, params: ParametersHolder): AuthCheckUseCase {
            return AuthCheckUseCase(
                scope.get(AuthManager::class, null, null) as AuthManager,
                scope.get(ApiErrorMapper::class, null, null) as ApiErrorMapper,
                scope.get(ErrorReporter::class, null, null) as ErrorReporter,
                scope.get(AuthRepository::class, null, null) as AuthRepository
            )
        }
    }

    class LogoutCleanerFactory : Function2<Scope, ParametersHolder, ListLogoutCleaner> {
        /**
         * Takes no dependencies and ignores params. Every resolution builds a new, empty
         * ListLogoutCleaner, unless the definition registers it as a single.
         */
        override fun invoke(scope: Scope, params: ParametersHolder): ListLogoutCleaner {
            return ListLogoutCleaner()
        }
    }

    // Single definitions

    class AuthManagerFactory : Function2<Scope, ParametersHolder, AuthManagerImpl> {
        override fun invoke(scope: Scope, params: ParametersHolder): AuthManagerImpl {
            // The cleaner is looked up by ListLogoutCleaner::class, the concrete type, so it is
            // satisfied by the definition LogoutCleanerFactory produces rather than by an
            // interface binding.
            return AuthManagerImpl(
                scope.get(Preferences::class, null, null) as Preferences,
                scope.get(Router::class, null, null) as Router,
                scope.get(BackgroundDurationTracker::class, null, null) as BackgroundDurationTracker,
                scope.get(ListLogoutCleaner::class, null, null) as ListLogoutCleaner,
                scope.get(LogoutHandler::class, null, null) as LogoutHandler,
                scope.get(RootComponentProvider::class, null, null) as RootComponentProvider
            )
        }
    }

    class FixedDurationLimitFactory : Function2<Scope, ParametersHolder, FixedBackgroundDurationLimitProvider> {
        /**
         * Has no constructor dependencies. It can only be injected where
         * BackgroundDurationLimitProvider is requested if its definition also binds it under that
         * interface.
         */
        override fun invoke(scope: Scope, params: ParametersHolder): FixedBackgroundDurationLimitProvider {
            return FixedBackgroundDurationLimitProvider()
        }
    }

    class ExpirationCheckerFactory : Function2<Scope, ParametersHolder, DefaultAuthExpirationChecker> {
        override fun invoke(scope: Scope, params: ParametersHolder): DefaultAuthExpirationChecker {
            // AuthManager and BackgroundDurationLimitProvider are resolved by their interface
            // classes. The instances come from whatever is bound to those classes, not from
            // AuthManagerImpl or FixedBackgroundDurationLimitProvider by their concrete types.
            // Changing those bindings changes what this checker receives.
            return DefaultAuthExpirationChecker(
                scope.get(ExpirationTimer::class, null, null) as ExpirationTimer,
                scope.get(AuthManager::class, null, null) as AuthManager,
                scope.get(AuthExpirationPolicy::class, null, null) as AuthExpirationPolicy,
                scope.get(BackgroundLimitTracker::class, null, null) as BackgroundLimitTracker,
                scope.get(BackgroundDurationLimitProvider::class, null, null) as BackgroundDurationLimitProvider
            )
        }
    }

    class BackgroundTrackerFactory : Function2<Scope, ParametersHolder, BackgroundDurationTracker> {
        /**
         * Built with no arguments. AuthManagerImpl and the checker's background tracking both
         * depend on this type, so whether they share state depends on how this definition is
         * scoped.
         */
        override fun invoke(scope: Scope, params: ParametersHolder): BackgroundDurationTracker {
            return BackgroundDurationTracker()
        }
    }

    class AuthPolicyFactory : Function2<Scope, ParametersHolder, AuthExpirationPolicy> {
        override fun invoke(scope: Scope, params: ParametersHolder): AuthExpirationPolicy {
            // Depends only on HttpClient, so resolving it cannot recurse back into the other auth
            // definitions in this module.
            return AuthExpirationPolicy(scope.get(HttpClient::class, null, null) as HttpClient)
        }
    }

    class ExpirationTimerFactory : Function2<Scope, ParametersHolder, ExpirationTimer> {
        override fun invoke(scope: Scope, params: ParametersHolder): ExpirationTimer {
            // Depends only on HttpClient. This keeps the ExpirationTimer -> BackgroundLimitTracker
            // -> DefaultAuthExpirationChecker chain acyclic; adding an auth dependency here could
            // create a resolution loop.
            return ExpirationTimer(scope.get(HttpClient::class, null, null) as HttpClient)
        }
    }

    class BackgroundLimitFactory : Function2<Scope, ParametersHolder, BackgroundLimitTracker> {
        override fun invoke(scope: Scope, params: ParametersHolder): BackgroundLimitTracker {
            // Needs an ExpirationTimer, so that definition must resolve without needing this
            // tracker.
            return BackgroundLimitTracker(
                scope.get(HttpClient::class, null, null) as HttpClient,
                scope.get(ExpirationTimer::class, null, null) as ExpirationTimer
            )
        }
    }

    // View model definitions

    class ContactViewModelFactory : Function2<Scope, ParametersHolder, AuthorizedViewModel> {
        override fun invoke(scope: Scope, params: ParametersHolder): AuthorizedViewModel {
            // Arguments are positional and must follow the constructor's parameter order. A swap
            // between two parameters of the same type would compile unnoticed.
            return AuthorizedViewModel(
                scope.get(Router::class, null, null) as Router,
                scope.get(DeeplinkHolder::class, null, null) as DeeplinkHolder,
                scope.get(AuthRepository::class, null, null) as AuthRepository,
                scope.get(Storage::class, null, null) as Storage,
                scope.get(Preferences::class, null, null) as Preferences,
                scope.get(ScreenProvider::class, null, null) as ScreenProvider
            )
        }
    }

    class ForgotPasswordViewModelFactory : Function2<Scope, ParametersHolder, RestorePasswordViewModel> {
        override fun invoke(scope: Scope, params: ParametersHolder): RestorePasswordViewModel {
            // Shares RestorePasswordRepository and ErrorHandler with the reset, change and confirm
            // factories below. Changing how those are scoped affects all of these view models
            // together.
            return RestorePasswordViewModel(
                scope.get(RestorePasswordRepository::class, null, null) as RestorePasswordRepository,
                scope.get(ErrorHandler::class, null, null) as ErrorHandler
            )
        }
    }

    class ForgotPasswordRouterFactory : Function2<Scope, ParametersHolder, RestorePasswordRouterViewModel> {
        override fun invoke(scope: Scope, params: ParametersHolder): RestorePasswordRouterViewModel {
            // Unlike RestorePasswordViewModel, this takes Preferences instead of ErrorHandler.
            return RestorePasswordRouterViewModel(
                scope.get(Preferences::class, null, null) as Preferences,
                scope.get(RestorePasswordRepository::class, null, null) as RestorePasswordRepository
            )
        }
    }

    class ResetPasswordViewModelFactory : Function2<Scope, ParametersHolder, ResetPasswordViewModel> {
        override fun invoke(scope: Scope, params: ParametersHolder): ResetPasswordViewModel {
            return ResetPasswordViewModel(
                scope.get(RestorePasswordRepository::class, null, null) as RestorePasswordRepository,
                scope.get(ErrorHandler::class, null, null) as ErrorHandler
            )
        }
    }

    class ChangePasswordViewModelFactory : Function2<Scope, ParametersHolder, ChangePasswordViewModel> {
        override fun invoke(scope: Scope, params: ParametersHolder): ChangePasswordViewModel {
            return ChangePasswordViewModel(
                scope.get(Preferences::class, null, null) as Preferences,
                scope.get(ErrorHandler::class, null, null) as ErrorHandler,
                scope.get(RestorePasswordRepository::class, null, null) as RestorePasswordRepository,
                scope.get(Router::class, null, null) as Router
            )
        }
    }

    class ChangeContactViewModelFactory : Function2<Scope, ParametersHolder, SmsConfirmViewModel> {
        override fun invoke(scope: Scope, params: ParametersHolder): SmsConfirmViewModel {
            // Resolves eight dependencies in order. If any one is missing, the whole view model
            // fails to build at the point it is requested.
            return SmsConfirmViewModel(
                scope.get(LoginOtpScreen::class, null, null) as LoginOtpScreen,
                scope.get(Router::class, null, null) as Router,
                scope.get(Translator::class, null, null) as Translator,
                scope.get(AuthRepository::class, null, null) as AuthRepository,
                scope.get(ChangeContactRepository::class, null, null) as ChangeContactRepository,
                scope.get(OtpInteractor::class, null, null) as OtpInteractor,
                scope.get(ErrorReporter::class, null, null) as ErrorReporter,
                scope.get(ScreenProvider::class, null, null) as ScreenProvider
            )
        }
    }

    class RegistrationViewModelFactory : Function2<Scope, ParametersHolder, PasswordConfirmViewModel> {
        override fun invoke(scope: Scope, params: ParametersHolder): PasswordConfirmViewModel {
            // Takes AccountRepository in addition to the auth and restore repositories, so
            // AccountRepository must be resolvable from the same scope.
            return PasswordConfirmViewModel(
                scope.get(AuthRepository::class, null, null) as AuthRepository,
                scope.get(AccountRepository::class, null, null) as AccountRepository,
                scope.get(Preferences::class, null, null) as Preferences,
                scope.get(RestorePasswordRepository::class, null, null) as RestorePasswordRepository,
                scope.get(ErrorHandler::class, null, null) as ErrorHandler
            )
        }
    }

    class SessionViewModelFactory : Function2<Scope, ParametersHolder, DeviceNumberViewModel> {
        override fun invoke(scope: Scope, params: ParametersHolder): DeviceNumberViewModel {
            // Like the other view model factories, it ignores params, so nothing passed at
            // injection time reaches the view model.
            return DeviceNumberViewModel(
                scope.get(Router::class, null, null) as Router,
                scope.get(ApiErrorMapper::class, null, null) as ApiErrorMapper,
                scope.get(Translator::class, null, null) as Translator,
                scope.get(AuthRepository::class, null, null) as AuthRepository,
                scope.get(OtpInteractor::class, null, null) as OtpInteractor
            )
        }
    }
}
