package mnp.di

import app.di.ModuleSetup
import app.pin.check.CheckPinViewModel.CheckPinDependencies
import app.pin.check.DefaultCheckPinComponentFactory
import kotlin.jvm.internal.Lambda
import mobileid.usertype.AuthExpirationStore
import mobileid.usertype.DurationStore
import mobileid.usertype.PhoneDeeplinkViewModel
import mobileid.usertype.PinInputHandler
import mobileid.usertype.UserTypeFlow
import mobileid.usertype.UserTypePreferencesStore
import mobileid.usertype.UserTypeSettingsRepository
import mobileid.usertype.UserTypeState
import mobileid.usertype.UserTypeSyncer
import mobileid.usertype.UserTypeUseCase
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MnpModule {
    /**
     * The module is filled once, when this object is first accessed, by applying ModuleSetup's case 4
     * to it; the factory classes below build the instances it registers.
     */
    val module = Module(false).also {
        ModuleSetup(4).invoke(it)
    }

    /**
     * Each factory reads its constructor arguments from the Scope by inferred type and ignores the
     * ParametersHolder, so every argument must already be resolvable in Koin.
     */
    class ActionFactory : Lambda<PhoneDeeplinkViewModel>(2), Function2<Scope, ParametersHolder, PhoneDeeplinkViewModel> {
        override fun invoke(p1: Scope, p2: ParametersHolder): PhoneDeeplinkViewModel {
            return PhoneDeeplinkViewModel(
                resolver = p1.get(),
                phones = p1.get(),
            )
        }
    }

    class ProviderFactory : Lambda<AuthExpirationStore>(2), Function2<Scope, ParametersHolder, AuthExpirationStore> {
        override fun invoke(p1: Scope, p2: ParametersHolder): AuthExpirationStore {
            return AuthExpirationStore(
                policy = p1.get()
            )
        }
    }

    class MobileIdFactory : Lambda<UserTypeSyncer>(2), Function2<Scope, ParametersHolder, UserTypeSyncer> {
        override fun invoke(p1: Scope, p2: ParametersHolder): UserTypeSyncer {
            return UserTypeSyncer(
                mobileIdApi = p1.get(),
                mnpStateStore = p1.get(),
                analytics = p1.get()
            )
        }
    }

    class StateFactory : Lambda<UserTypeState>(2), Function2<Scope, ParametersHolder, UserTypeState> {
        override fun invoke(p1: Scope, p2: ParametersHolder): UserTypeState {
            return UserTypeState(
                preferencesStore = p1.get(),
                auth = p1.get()
            )
        }
    }

    class SettingsRepositoryFactory : Lambda<UserTypeSettingsRepository>(2), Function2<Scope, ParametersHolder, UserTypeSettingsRepository> {
        override fun invoke(p1: Scope, p2: ParametersHolder): UserTypeSettingsRepository {
            return UserTypeSettingsRepository(
                biometrics = p1.get(),
                preferences = p1.get()
            )
        }
    }

    class StoreFactory : Lambda<DurationStore>(2), Function2<Scope, ParametersHolder, DurationStore> {
        override fun invoke(p1: Scope, p2: ParametersHolder): DurationStore {
            return DurationStore(
                durationTracker = p1.get()
            )
        }
    }

    class PreferencesStoreFactory : Lambda<UserTypePreferencesStore>(2), Function2<Scope, ParametersHolder, UserTypePreferencesStore> {
        override fun invoke(p1: Scope, p2: ParametersHolder): UserTypePreferencesStore {
            return UserTypePreferencesStore(
                preferences = p1.get()
            )
        }
    }

    class MnpPresenterFactory : Lambda<PinInputHandler>(2), Function2<Scope, ParametersHolder, PinInputHandler> {
        override fun invoke(p1: Scope, p2: ParametersHolder): PinInputHandler {
            return PinInputHandler(
                events = p1.get(),
                userTypeState = p1.get()
            )
        }
    }

    /**
     * Needs the stores built by ProviderFactory and StoreFactory to be resolvable, since
     * expirationStore and durationStore are fetched by type.
     */
    class MnpGatewayFactory : Lambda<UserTypeUseCase>(2), Function2<Scope, ParametersHolder, UserTypeUseCase> {
        override fun invoke(p1: Scope, p2: ParametersHolder): UserTypeUseCase {
            return UserTypeUseCase(
                fetcher = p1.get(),
                user = p1.get(),
                expirationStore = p1.get(),
                durationStore = p1.get()
            )
        }
    }

    /**
     * Resolves the syncer from the Scope, which needs the UserTypeSyncer that MobileIdFactory
     * builds to be registered.
     */
    class MnpViewModelFactory : Lambda<CheckPinDependencies>(2), Function2<Scope, ParametersHolder, CheckPinDependencies> {
        override fun invoke(p1: Scope, p2: ParametersHolder): CheckPinDependencies {
            return CheckPinDependencies(
                flow = p1.get(),
                analytics = p1.get(),
                strings = p1.get(),
                syncer = p1.get(),
            )
        }
    }

    /**
     * Pulls in the outputs of MnpGatewayFactory, MnpPresenterFactory, ActionFactory and
     * PreferencesStoreFactory. Resolution fails at call time if any of them, or the attempt
     * counter or screen utilities, is not registered.
     */
    class MnpFlowFactory : Lambda<UserTypeFlow>(2), Function2<Scope, ParametersHolder, UserTypeFlow> {
        override fun invoke(p1: Scope, p2: ParametersHolder): UserTypeFlow {
            return UserTypeFlow(
                userTypeUseCase = p1.get(),
                pinInputHandler = p1.get(),
                phoneDeeplinkViewModel = p1.get(),
                preferencesStore = p1.get(),
                pinAttemptCounter = p1.get(),
                screenUtils = p1.get()
            )
        }
    }

    /**
     * The view model argument is resolved from the Scope by its expected type, so that type has to
     * be registered in Koin for this factory to build.
     */
    class MnpStatusFactory : Lambda<DefaultCheckPinComponentFactory>(2), Function2<Scope, ParametersHolder, DefaultCheckPinComponentFactory> {
        override fun invoke(p1: Scope, p2: ParametersHolder): DefaultCheckPinComponentFactory {
            return DefaultCheckPinComponentFactory(
                viewModel = p1.get()
            )
        }
    }
}
