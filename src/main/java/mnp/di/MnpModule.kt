/*
 * Holds a Koin Module that is filled once by ModuleSetup, plus stateless factory classes, each
 * taking a Koin Scope and ParametersHolder and returning one dependency holder. Every factory
 * builds its result only from the Scope, calling get() once per constructor argument. The
 * ParametersHolder is never read, so callers cannot pass runtime values. Resolution happens when
 * Koin invokes a factory, so a type missing from the graph fails at that moment, not when the
 * module is built.
 */
package mnp.di

import app.di.ModuleSetup
import app.pin.check.CheckPinViewModel.CheckPinDependencies
import app.pin.check.DefaultCheckPinComponentFactory
import kotlin.jvm.internal.Lambda
import mobileid.usertype.ApiAndPreferences
import mobileid.usertype.CheckDependencies
import mobileid.usertype.CheckUseCases
import mobileid.usertype.DurationTrackerHolder
import mobileid.usertype.ExpirationPolicyHolder
import mobileid.usertype.PreferencesHolder
import mobileid.usertype.ResolverAndValidator
import mobileid.usertype.ScreenInputAndUserType
import mobileid.usertype.UserTypeDependencies
import mobileid.usertype.UserTypeSyncer
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A Kotlin object, so module and its setup exist once per process and are built lazily on first
 * access.
 */
object MnpModule {
    /**
     * The module is filled once, when this object is first accessed, by applying ModuleSetup's case 4
     * to it; the factory classes below build the instances it registers.
     */
    val module = Module(false).also {
        // also returns the same Module instance, so module holds exactly what ModuleSetup added to
        // it.
        ModuleSetup(4).invoke(it)
    }

    /**
     * Each p1.get() infers the requested type from the matching constructor parameter, so
     * reordering parameters in ResolverAndValidator changes which lookup feeds which slot only if
     * their types differ.
     */
    class ActionFactory : Lambda<ResolverAndValidator>(2), Function2<Scope, ParametersHolder, ResolverAndValidator> {
        override fun invoke(p1: Scope, p2: ParametersHolder): ResolverAndValidator {
            return ResolverAndValidator(
                p1.get(),
                p1.get(),
            )
        }
    }

    class ProviderFactory : Lambda<ExpirationPolicyHolder>(2), Function2<Scope, ParametersHolder, ExpirationPolicyHolder> {
        override fun invoke(p1: Scope, p2: ParametersHolder): ExpirationPolicyHolder {
            return ExpirationPolicyHolder(
                p1.get()
            )
        }
    }

    /**
     * Named arguments bind the three lookups to mobileIdApi, preferences and analytics, so the
     * mapping survives a change in the constructor's parameter order.
     */
    class MobileIdFactory : Lambda<UserTypeSyncer>(2), Function2<Scope, ParametersHolder, UserTypeSyncer> {
        override fun invoke(p1: Scope, p2: ParametersHolder): UserTypeSyncer {
            return UserTypeSyncer(
                mobileIdApi = p1.get(),
                preferences = p1.get(),
                analytics = p1.get()
            )
        }
    }

    /**
     * Like the other two-argument factories, both values come from separate Scope lookups; whether
     * they share instances depends on how Koin defines those types.
     */
    class StateFactory : Lambda<UserTypeDependencies>(2), Function2<Scope, ParametersHolder, UserTypeDependencies> {
        override fun invoke(p1: Scope, p2: ParametersHolder): UserTypeDependencies {
            return UserTypeDependencies(
                p1.get(),
                p1.get()
            )
        }
    }

    class SettingsRepositoryFactory : Lambda<ApiAndPreferences>(2), Function2<Scope, ParametersHolder, ApiAndPreferences> {
        override fun invoke(p1: Scope, p2: ParametersHolder): ApiAndPreferences {
            return ApiAndPreferences(
                p1.get(),
                p1.get()
            )
        }
    }

    class StoreFactory : Lambda<DurationTrackerHolder>(2), Function2<Scope, ParametersHolder, DurationTrackerHolder> {
        override fun invoke(p1: Scope, p2: ParametersHolder): DurationTrackerHolder {
            return DurationTrackerHolder(
                p1.get()
            )
        }
    }

    class PreferencesStoreFactory : Lambda<PreferencesHolder>(2), Function2<Scope, ParametersHolder, PreferencesHolder> {
        override fun invoke(p1: Scope, p2: ParametersHolder): PreferencesHolder {
            return PreferencesHolder(
                p1.get()
            )
        }
    }

    class MnpPresenterFactory : Lambda<ScreenInputAndUserType>(2), Function2<Scope, ParametersHolder, ScreenInputAndUserType> {
        override fun invoke(p1: Scope, p2: ParametersHolder): ScreenInputAndUserType {
            return ScreenInputAndUserType(
                p1.get(),
                p1.get()
            )
        }
    }

    /**
     * Four independent lookups in parameter order; if any type has no definition in the scope,
     * Koin throws and no CheckUseCases is built.
     */
    class MnpGatewayFactory : Lambda<CheckUseCases>(2), Function2<Scope, ParametersHolder, CheckUseCases> {
        override fun invoke(p1: Scope, p2: ParametersHolder): CheckUseCases {
            return CheckUseCases(
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get()
            )
        }
    }

    /**
     * internal limits use of this factory to the same Kotlin module; named arguments fix which
     * resolved value becomes deps, analytics, resources and pinChecker.
     */
    internal class MnpViewModelFactory : Lambda<CheckPinDependencies>(2), Function2<Scope, ParametersHolder, CheckPinDependencies> {
        override fun invoke(p1: Scope, p2: ParametersHolder): CheckPinDependencies {
            return CheckPinDependencies(
                deps = p1.get(),
                analytics = p1.get(),
                resources = p1.get(),
                pinChecker = p1.get(),
            )
        }
    }

    /**
     * Six lookups, the most of any factory here, so it depends on all six types being resolvable
     * from the same scope.
     */
    class MnpFlowFactory : Lambda<CheckDependencies>(2), Function2<Scope, ParametersHolder, CheckDependencies> {
        override fun invoke(p1: Scope, p2: ParametersHolder): CheckDependencies {
            return CheckDependencies(
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get(),
                p1.get()
            )
        }
    }

    /**
     * The single dependencies argument is resolved by the parameter's declared type, so this
     * factory works only after whatever provides that type is reachable in the scope.
     */
    internal class MnpStatusFactory : Lambda<DefaultCheckPinComponentFactory>(2), Function2<Scope, ParametersHolder, DefaultCheckPinComponentFactory> {
        override fun invoke(p1: Scope, p2: ParametersHolder): DefaultCheckPinComponentFactory {
            return DefaultCheckPinComponentFactory(
                dependencies = p1.get()
            )
        }
    }
}
