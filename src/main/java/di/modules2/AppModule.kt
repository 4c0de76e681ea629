/*
 * Declares a Koin module that wires the balance transfer feature. Every binding here is a factory,
 * so each resolution builds a new instance and resolves its dependencies again. Resolving
 * DefaultBalanceTransferRootComponentFactory pulls in a new BalanceTransferStore, and that store
 * builds new ServiceDependencies and AppDependencies. ComponentFactory builds a new BalanceStore
 * in the same way. Preferences, Translator, Router, RootFeatureFactory and the other leaf types
 * are not bound here, so other modules loaded into the same Koin instance must provide them.
 */
package di.modules2

import app.contract.NumberCatalogContract
import app.dashboard.state.BalanceStore
import app.dashboard.state.DataTransferViewState
import app.di47.AppDependencies
import app.di.provider.ComponentFactory
import app.di.provider.TransferComponent
import app.di30.DialogFactory
import app.di30.ParamProvider
import app.di30.ResourceProvider
import app.di30.RootFeatureFactory
import app.di42.ServiceDependencies
import localization.Translator
import factory.StringEntityFactory
import feature.balancetransfer.BalanceTransferComponentFactory
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.balancetransfer.screen.root.component.DefaultBalanceTransferRootComponentFactory
import my.beeline.hub.navigation.Router
import org.koin.core.module.Module
import org.koin.dsl.module
import syrilix.SyriLixComponent
import transfer.BalanceTransferStore

object AppModule {
    val module: Module = module {
        factory<BalanceTransferStore> {
            // Needs NumberCatalogContract.Factory and SyriLixComponent.Factory bound in
            // another module, or resolution fails at runtime.
            BalanceTransferStore(
                contactsFactory = get<NumberCatalogContract.Factory>(),
                syriLixFactory = get<SyriLixComponent.Factory>(),
                zenriToDependencies = get<ServiceDependencies>(),
                incorrectTariffDependencies = get<AppDependencies>(),
            )
        }
        // Takes the same four shared services as AppDependencies, but without a ResourceProvider.
        factory<ServiceDependencies> {
            ServiceDependencies(
                preferences = get<Preferences>(),
                translator = get<Translator>(),
                router = get<Router>(),
                rootFeatureFactory = get<RootFeatureFactory>(),
            )
        }

        factory<AppDependencies> {
            AppDependencies(
                appPreferences = get<Preferences>(),
                translator = get<Translator>(),
                router = get<Router>(),
                rootFeatureFactory = get<RootFeatureFactory>(),
                resourceProvider = get<ResourceProvider>(),
            )
        }

        factory<StringEntityFactory> {
            StringEntityFactory()
        }

        // Each root factory gets its own store and view state because both are factory bindings,
        // so two root factories never share one store.
        factory<DefaultBalanceTransferRootComponentFactory> {
            DefaultBalanceTransferRootComponentFactory(
                balanceTransferStore = get<BalanceTransferStore>(),
                translator = get<Translator>(),
                router = get<Router>(),
                viewState = get<DataTransferViewState>()
            )
        }

        factory<BalanceTransferComponentFactory> {
            BalanceTransferComponentFactory(transferComponentFactory = get<TransferComponent.Factory>())
        }
        // The arguments are passed by position, so their order must follow the parameter order of
        // the ComponentFactory constructor.
        factory<ComponentFactory> {
            val appPreferences: Preferences = get()
            val router: Router = get()
            val rootFeatureFactory: RootFeatureFactory = get()
            val balanceStore: BalanceStore = get()
            val translator: Translator = get()
            val dialogFactory: DialogFactory = get()
            val paramProvider: ParamProvider = get()
            ComponentFactory(
                appPreferences,
                router,
                rootFeatureFactory,
                balanceStore,
                translator,
                dialogFactory,
                paramProvider,
            )
        }
        // This is declared after ComponentFactory, which needs it. Koin resolves bindings when get
        // is called, not in declaration order, so the order of declarations here does not matter.
        factory<BalanceStore> {
            BalanceStore(appPreferences = get())
        }
        // The type passed to get is inferred from the constructor parameter.
        factory<DataTransferViewState> {
            DataTransferViewState(appPreferences = get())
        }
    }
}
