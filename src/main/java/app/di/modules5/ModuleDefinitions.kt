/*
 * Acts as one function object whose behaviour is fixed by the integer given at construction, and
 * `AppModules` runs kind 0 on a fresh Koin `Module`. Kinds 0, 5 and 7 register definitions into a
 * `Module`. Kinds 2 and the fallback branch widen a `BeanDefinition`'s secondary types, kind 3
 * logs a throwable, kind 4 adjusts navigation, and kind 1 tests a string. Callers must pass an
 * argument whose runtime type matches what the chosen kind casts to, or `invoke` throws a cast
 * exception. Several registrations hand their options to other kind-selected lambda classes
 * through `onOptions`.
 */
package app.di.modules5

import accounts.accountsModule
import agreement.AgreementConfigRepository
import agreement.AgreementInteractor
import agreement.AgreementStatusRepository
import agreement.ServiceAgreementRepository
import agreementlink.AgreementLinkHandler
import agreementui.AgreementViewModel
import androidx.navigation.NavOptionsBuilder
import app.di.auth.AuthModule
import auth.loginModule
import auth.passwordModule
import auth.registrationModule
import app.session.AuthCheckUseCase
import app.webauth.AuthorizedViewModel
import my.beeline.hub.session.LastBackgroundDurationCalculator
import my.beeline.hub.session.PinSessionTimeHolder
import my.beeline.hub.session.SessionExpiredHolder
import my.beeline.hub.session.SessionTimeHolder
import my.beeline.hub.ui.auth.forgotPassword.router.RouterConfigurationViewModel
import my.beeline.hub.ui.auth.forgot_password.info.RestorePasswordInfoViewModel
import my.beeline.hub.ui.auth.password_confirm.PasswordConfirmViewModel
import bindings.BindingLambdas
import cachedi.CacheDefinitions
import cleanup.Cleanable
import app.auth.devicenumber.DeviceNumberViewModel
import dsl.DslActions
import dsl.DslLambdas
import feature.featureScopeQualifier
import featurecache.FeatureCache
import featuredata.FeatureDataSource
import featuredi.FeatureFactories
import featuredi.FeatureSingles
import featuredomain.FeatureUseCase
import featureui.FeatureViewModel
import listeners.ItemListeners
import logging.AppLogger
import my.beeline.hub.data.auth.AuthManagerImpl
import my.beeline.hub.data.auth.ListLogoutCleaner
import my.beeline.hub.data.repository.core.auth.AuthExpirationChecker
import my.beeline.hub.data.repository.core.auth.FixedBackgroundDurationLimitProvider
import options.OptionLambdas
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import my.beeline.hub.ui.beeline_pay_services.categories.otp.otpModule
import app.ui.listener.RestorePasswordViewModel
import session.sessionModule
import app.auth4.SmsConfirmViewModel
import viewmodeldi.ViewModelDefinitions

// Module declarations, definition options and callbacks, selected by _kind.
class ModuleDefinitions(val _kind: Int) : (Any?) -> Any? {
    /**
     * Returns `Unit` for every kind except 1, which returns a `Boolean`, so callers treating the
     * result as a value only get something meaningful from kind 1.
     */
    override fun invoke(p1: Any?): Any? {
        return when (_kind) {
            0 -> {
                // Each `get()` is resolved lazily when the definition is requested, not when the
                // module is built, so a missing dependency only fails at first lookup; `factory`
                // means a new instance per request.
                with(p1 as Module) {
                    factory { AgreementStatusRepository(get(), get()) }
                    factory { AgreementConfigRepository(get()) }
                    factory { ServiceAgreementRepository(get(), get(), get()) }
                    factory { AgreementInteractor(get(), get(), get(), get()) }
                    factory { AgreementViewModel(get(), get(), get(), get()) }
                    // The options of this one definition are passed to `DslLambdas(3)`, so its
                    // extra configuration lives outside this block.
                    factory { AgreementLinkHandler(get()) }.onOptions { DslLambdas(3).invoke(this) }
                }
                Unit
            }
            // Yields true for any non-empty string and false for ""; a null argument fails the
            // cast instead of returning false.
            1 -> {
                (p1 as String).isNotEmpty()
            }
            2 -> {
                // Adds Cleanable as a secondary type of the definition
                val definition = p1 as BeanDefinition<*>
                // Builds a new list from the old secondary types plus `Cleanable`, keeping earlier
                // entries; running this twice on the same definition adds the type a second time.
                definition.secondaryTypes = definition.secondaryTypes + Cleanable::class
                Unit
            }
            3 -> {
                // The nullable cast lets a null argument through silently, while a non-null
                // non-`Throwable` still fails the cast.
                val throwable = p1 as Throwable?
                if (throwable != null) {
                    AppLogger.e(throwable)
                }
                Unit
            }
            // Called `popUpTo` with only a route and no configuration block, so the
            // "recommendations" destination itself stays on the back stack.
            4 -> {
                (p1 as NavOptionsBuilder).popUpTo("recommendations")
                Unit
            }
            5 -> {
                // The `it` passed to each factory object is the `ParametersHolder` from the
                // lookup, so parameters supplied at `get` time reach the constructing code; each
                // result is cast to the registered type, and a mismatch surfaces only at
                // resolution.
                with(p1 as Module) {
                    scope(featureScopeQualifier) { DslLambdas(9).invoke(this) }
                    single<FeatureDataSource> { FeatureSingles(3).invoke(this, it) as FeatureDataSource }
                    single<FeatureCache> { CacheDefinitions(4).invoke(this, it) as FeatureCache }
                    factory<FeatureUseCase> { FeatureFactories(1).invoke(this, it) as FeatureUseCase }
                    factory<FeatureViewModel> {
                        // Unlike the other delegates, this constructor takes a `Byte` before the
                        // kind.
                        ViewModelDefinitions(0.toByte(), 3).invoke(this, it) as FeatureViewModel
                    }
                }
                Unit
            }
            // Kinds 6 and 8 do nothing and return `Unit`, so they can be passed wherever a no-op
            // callback of this shape is required.
            6 -> {
                Unit
            }
            7 -> {
                with(p1 as Module) {
                    // Included modules are loaded together with this one, so their definitions
                    // become visible to the `get()` calls made by the factories below.
                    includes(sessionModule)
                    includes(loginModule)
                    includes(registrationModule)
                    includes(passwordModule)
                    includes(otpModule)
                    includes(accountsModule)

                    factory<ListLogoutCleaner> {
                        AuthModule.LogoutCleanerFactory().invoke(this, it) as ListLogoutCleaner
                    }
                    // Registered as `single`, so one shared `AuthManagerImpl` per container; its
                    // options are then configured by `DslLambdas(12)`.
                    single<AuthManagerImpl> {
                        AuthModule.AuthManagerFactory().invoke(this, it) as AuthManagerImpl
                    }.onOptions { DslLambdas(12).invoke(this) }
                    factory<AuthCheckUseCase> {
                        AuthModule.AuthCheckFactory().invoke(this, it) as AuthCheckUseCase
                    }.onOptions { BindingLambdas(8).invoke(this) }
                    single<SessionExpiredHolder> {
                        AuthModule.BackgroundTrackerFactory().invoke(this, it) as SessionExpiredHolder
                    }
                    single<FixedBackgroundDurationLimitProvider> {
                        AuthModule.FixedDurationLimitFactory().invoke(this, it) as FixedBackgroundDurationLimitProvider
                    }.onOptions { OptionLambdas(5).invoke(this) }
                    single<PinSessionTimeHolder> {
                        AuthModule.AuthPolicyFactory().invoke(this, it) as PinSessionTimeHolder
                    }
                    single<SessionTimeHolder> {
                        AuthModule.ExpirationTimerFactory().invoke(this, it) as SessionTimeHolder
                    }
                    single<LastBackgroundDurationCalculator> {
                        AuthModule.BackgroundLimitFactory().invoke(this, it) as LastBackgroundDurationCalculator
                    }
                    single<AuthExpirationChecker> {
                        AuthModule.ExpirationCheckerFactory().invoke(this, it) as AuthExpirationChecker
                    }.onOptions { DslActions(9).invoke(this) }

                    factory<RestorePasswordInfoViewModel> {
                        AuthModule.ResetPasswordViewModelFactory().invoke(this, it) as RestorePasswordInfoViewModel
                    }
                    // Fully qualified because the imported `RestorePasswordViewModel` is a
                    // different class; the two are separate registrations keyed by distinct types.
                    factory<app.password.RestorePasswordViewModel> {
                        AuthModule.ChangePasswordViewModelFactory().invoke(this, it) as app.password.RestorePasswordViewModel
                    }
                    factory<RouterConfigurationViewModel> {
                        AuthModule.ForgotPasswordRouterFactory().invoke(this, it) as RouterConfigurationViewModel
                    }
                    factory<SmsConfirmViewModel> {
                        AuthModule.ChangeContactViewModelFactory().invoke(this, it) as SmsConfirmViewModel
                    }
                    factory<PasswordConfirmViewModel> {
                        AuthModule.RegistrationViewModelFactory().invoke(this, it) as PasswordConfirmViewModel
                    }
                    // Refers to the imported `app.ui.listener` type, not the `app.password` one
                    // registered above.
                    factory<RestorePasswordViewModel> {
                        AuthModule.ForgotPasswordViewModelFactory().invoke(this, it) as RestorePasswordViewModel
                    }
                    factory<AuthorizedViewModel> {
                        AuthModule.ContactViewModelFactory().invoke(this, it) as AuthorizedViewModel
                    }
                    factory<DeviceNumberViewModel> {
                        AuthModule.SessionViewModelFactory().invoke(this, it) as DeviceNumberViewModel
                    }
                }
                Unit
            }
            8 -> {
                Unit
            }
            else -> {
                // Adds ItemListeners.OnItemClick as a secondary type of the definition
                val definition = p1 as BeanDefinition<*>
                // Reached by every kind outside 0–8, including negative values, so an unexpected
                // kind with a non-definition argument fails this cast.
                definition.secondaryTypes = definition.secondaryTypes + ItemListeners.OnItemClick::class
                Unit
            }
        }
    }
}
