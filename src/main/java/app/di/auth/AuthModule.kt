/*
 * Declares the auth part of the dependency graph as one Koin module plus the functions that build
 * each of its instances. The AuthModule object builds the module once, lets a ModuleDefinitions
 * instance fill it, and then publishes it through koinModule. Each nested class is a (Scope,
 * ParametersHolder) -> T function. When invoked, it looks up each constructor dependency in the
 * given scope by class, with no qualifier and no parameters, casts it and passes it positionally
 * to the constructor. The session-timing classes form a chain: ElapsedRealtimeProvider feeds
 * SessionTimeHolder and PinSessionTimeHolder, those feed LastBackgroundDurationCalculator, and all
 * of them feed AuthExpirationChecker, so this chain must stay free of cycles.
 */
package app.di.auth

import my.beeline.hub.deeplink.DeeplinkHolder
import app.auth.devicenumber.DeviceNumberViewModel
import my.beeline.hub.ui.auth.forgot_password.info.RestorePasswordInfoViewModel
import app.auth4.SmsConfirmViewModel
import app.di.modules5.ModuleDefinitions
import app.environment.Storage
import app.lifecycle3.ErrorReporter
import app.network4.ApiErrorMapper
import app.ui.listener.RestorePasswordViewModel
import my.beeline.hub.ui.auth.password_confirm.PasswordConfirmViewModel
import app.pin.create.ScreenProvider
import app.screens3.LoginOtpScreen
import app.session.AuthCheckUseCase
import app.webauth.AuthorizedViewModel
import my.beeline.hub.data.auth.AuthManager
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
import my.beeline.hub.data.repository.core.auth.AuthExpirationChecker
import my.beeline.hub.data.repository.core.auth.FixedBackgroundDurationLimitProvider
import my.beeline.hub.data.repository.core.auth.RestorePasswordRepository
import my.beeline.hub.data.repository.core.weldetec.changecontact.ChangeContactRepository
import my.beeline.hub.ui.auth.forgotPassword.router.RouterConfigurationViewModel
import my.beeline.hub.feature.messenger.api.MessengerLogoutService
import navigation.destinations.RootComponentProvider
import navigation4.Router
import my.beeline.hub.session.LastBackgroundDurationCalculator
import my.beeline.hub.session.PinSessionTimeHolder
import my.beeline.hub.session.SessionExpiredHolder
import my.beeline.hub.session.SessionTimeHolder
import my.beeline.hub.time.ElapsedRealtimeProvider

/**
 * As a Kotlin object, its init block runs once, on first access to AuthModule, so the module below
 * is built a single time per class loader.
 */
object AuthModule {
    /** Koin module whose definitions are declared by [ModuleDefinitions]. */
    @JvmField
    val koinModule: KoinModule

    init {
        val definitions = ModuleDefinitions(7)
        val module = KoinModule()
        // The module is filled before it is stored, so any code that reads koinModule gets the
        // populated module and never an empty one.
        definitions.invoke(module)
        // koinModule is a val with no initializer, so this is its only assignment. With @JvmField,
        // Java code reads it as a static field, AuthModule.koinModule, without a getter.
        koinModule = module
    }

    // Factory definitions

    class AuthCheckFactory : Function2<Scope, ParametersHolder, AuthCheckUseCase> {
        /**
         * Resolves four dependencies in constructor order. If any of these types has no definition
         * visible from the scope, Koin's get throws and no AuthCheckUseCase is built.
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
        override fun invoke(scope: Scope, params: ParametersHolder): ListLogoutCleaner {
            // Takes nothing from the scope, so each invocation returns a new ListLogoutCleaner.
            // Whether callers share one instance depends on how this function is registered.
            return ListLogoutCleaner()
        }
    }

    // Single definitions

    class AuthManagerFactory : Function2<Scope, ParametersHolder, AuthManagerImpl> {
        override fun invoke(scope: Scope, params: ParametersHolder): AuthManagerImpl {
            // ListLogoutCleaner and SessionExpiredHolder are requested by concrete class, so they
            // come from whatever definitions serve those classes. LogoutCleanerFactory and
            // BackgroundTrackerFactory below build those two types.
            return AuthManagerImpl(
                scope.get(Preferences::class, null, null) as Preferences,
                scope.get(Router::class, null, null) as Router,
                scope.get(SessionExpiredHolder::class, null, null) as SessionExpiredHolder,
                scope.get(ListLogoutCleaner::class, null, null) as ListLogoutCleaner,
                scope.get(MessengerLogoutService::class, null, null) as MessengerLogoutService,
                scope.get(RootComponentProvider::class, null, null) as RootComponentProvider
            )
        }
    }

    class FixedDurationLimitFactory : Function2<Scope, ParametersHolder, FixedBackgroundDurationLimitProvider> {
        override fun invoke(scope: Scope, params: ParametersHolder): FixedBackgroundDurationLimitProvider {
            // ExpirationCheckerFactory asks for the BackgroundDurationLimitProvider type, not this
            // class. This instance therefore reaches the checker only if it is bound to that type.
            return FixedBackgroundDurationLimitProvider()
        }
    }

    class ExpirationCheckerFactory : Function2<Scope, ParametersHolder, AuthExpirationChecker> {
        override fun invoke(scope: Scope, params: ParametersHolder): AuthExpirationChecker {
            // Resolving LastBackgroundDurationCalculator also resolves SessionTimeHolder. The
            // checker and the calculator share one SessionTimeHolder only if that definition is a
            // single; otherwise each gets its own.
            return AuthExpirationChecker(
                scope.get(SessionTimeHolder::class, null, null) as SessionTimeHolder,
                scope.get(AuthManager::class, null, null) as AuthManager,
                scope.get(PinSessionTimeHolder::class, null, null) as PinSessionTimeHolder,
                scope.get(LastBackgroundDurationCalculator::class, null, null) as LastBackgroundDurationCalculator,
                scope.get(BackgroundDurationLimitProvider::class, null, null) as BackgroundDurationLimitProvider
            )
        }
    }

    class BackgroundTrackerFactory : Function2<Scope, ParametersHolder, SessionExpiredHolder> {
        override fun invoke(scope: Scope, params: ParametersHolder): SessionExpiredHolder {
            // Has no dependencies, so it is a leaf of the graph. AuthManagerImpl takes it as its
            // third argument, so any state kept in it is seen by other users only when they
            // receive the same instance.
            return SessionExpiredHolder()
        }
    }

    /**
     * Builds the PinSessionTimeHolder that AuthExpirationChecker takes as its third argument.
     */
    class AuthPolicyFactory : Function2<Scope, ParametersHolder, PinSessionTimeHolder> {
        override fun invoke(scope: Scope, params: ParametersHolder): PinSessionTimeHolder {
            // Depends only on ElapsedRealtimeProvider, so resolving it cannot recurse back into the
            // other auth definitions in this module.
            return PinSessionTimeHolder(scope.get(ElapsedRealtimeProvider::class, null, null) as ElapsedRealtimeProvider)
        }
    }

    /**
     * Builds the SessionTimeHolder. It is consumed both directly by AuthExpirationChecker and
     * indirectly through LastBackgroundDurationCalculator.
     */
    class ExpirationTimerFactory : Function2<Scope, ParametersHolder, SessionTimeHolder> {
        override fun invoke(scope: Scope, params: ParametersHolder): SessionTimeHolder {
            // Depends only on ElapsedRealtimeProvider. This keeps the SessionTimeHolder ->
            // LastBackgroundDurationCalculator -> AuthExpirationChecker chain acyclic; adding an auth
            // dependency here could create a resolution loop.
            return SessionTimeHolder(scope.get(ElapsedRealtimeProvider::class, null, null) as ElapsedRealtimeProvider)
        }
    }

    /**
     * Builds LastBackgroundDurationCalculator, the middle link between SessionTimeHolder and
     * AuthExpirationChecker.
     */
    class BackgroundLimitFactory : Function2<Scope, ParametersHolder, LastBackgroundDurationCalculator> {
        override fun invoke(scope: Scope, params: ParametersHolder): LastBackgroundDurationCalculator {
            // Needs a SessionTimeHolder, so that definition must resolve without needing this
            // tracker.
            return LastBackgroundDurationCalculator(
                scope.get(ElapsedRealtimeProvider::class, null, null) as ElapsedRealtimeProvider,
                scope.get(SessionTimeHolder::class, null, null) as SessionTimeHolder
            )
        }
    }

    // View model definitions

    class ContactViewModelFactory : Function2<Scope, ParametersHolder, AuthorizedViewModel> {
        override fun invoke(scope: Scope, params: ParametersHolder): AuthorizedViewModel {
            // Each argument here has a distinct type. If the constructor's parameter order
            // changes, a misplaced cast fails at compile time instead of passing a wrong object.
            // The same holds for every constructor call in this object.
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
            // Takes the same two dependencies, in the same order, as RestorePasswordInfoViewModel
            // below. If one constructor gains a parameter, the other factory does not change with
            // it.
            return RestorePasswordViewModel(
                scope.get(RestorePasswordRepository::class, null, null) as RestorePasswordRepository,
                scope.get(ErrorHandler::class, null, null) as ErrorHandler
            )
        }
    }

    class ForgotPasswordRouterFactory : Function2<Scope, ParametersHolder, RouterConfigurationViewModel> {
        override fun invoke(scope: Scope, params: ParametersHolder): RouterConfigurationViewModel {
            // Preferences comes first and the repository second, which matches the constructor's
            // parameter order.
            return RouterConfigurationViewModel(
                scope.get(Preferences::class, null, null) as Preferences,
                scope.get(RestorePasswordRepository::class, null, null) as RestorePasswordRepository
            )
        }
    }

    class ResetPasswordViewModelFactory : Function2<Scope, ParametersHolder, RestorePasswordInfoViewModel> {
        override fun invoke(scope: Scope, params: ParametersHolder): RestorePasswordInfoViewModel {
            return RestorePasswordInfoViewModel(
                scope.get(RestorePasswordRepository::class, null, null) as RestorePasswordRepository,
                scope.get(ErrorHandler::class, null, null) as ErrorHandler
            )
        }
    }

    class ChangePasswordViewModelFactory : Function2<Scope, ParametersHolder, app.password.RestorePasswordViewModel> {
        override fun invoke(scope: Scope, params: ParametersHolder): app.password.RestorePasswordViewModel {
            // The class is written fully qualified because the simple name
            // RestorePasswordViewModel is already imported from app.ui.listener. These are two
            // different classes, and ForgotPasswordViewModelFactory builds the other one.
            return app.password.RestorePasswordViewModel(
                scope.get(Preferences::class, null, null) as Preferences,
                scope.get(ErrorHandler::class, null, null) as ErrorHandler,
                scope.get(RestorePasswordRepository::class, null, null) as RestorePasswordRepository,
                scope.get(Router::class, null, null) as Router
            )
        }
    }

    class ChangeContactViewModelFactory : Function2<Scope, ParametersHolder, SmsConfirmViewModel> {
        override fun invoke(scope: Scope, params: ParametersHolder): SmsConfirmViewModel {
            // LoginOtpScreen is taken from the scope, not from params. It therefore needs its own
            // definition, and a value passed by the caller at injection time does not reach this
            // constructor. Eight lookups happen here, and the first missing one stops
            // construction.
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
            // Combines the auth, account and restore-password repositories with Preferences and
            // ErrorHandler, in the constructor's order.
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
            // Draws on the same Translator, AuthRepository and OtpInteractor types as
            // SmsConfirmViewModel. Whether the two view models share those instances depends on
            // how each type is registered.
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
