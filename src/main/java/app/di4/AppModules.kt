package app.di4

import my.beeline.hub.navigation.Router
import app.di.modules.JsonProvider
import app.di30.DialogFactory
import app.di30.OrderDialogFactory
import app.di30.ParamProvider
import app.contract.NumberCatalogContract
import callbacks4.SebComponent
import app.seb.api.SebOrdersApi
import adduser.AddUserViewModel
import app.seb.invite.DefaultInviteContactComponentFactory
import app.seb.invite.InviteContactComponent
import app.seb.root.RootComponent
import app.seb.root.RootComponentFactory
import seb.validation.ServiceCostLoader
import app.splash.DefaultNoMoneyComponentFactory
import app.splash.NoMoneyComponent
import kotlin.jvm.internal.Lambda
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.seb.screen.root.component.DefaultSebRootComponentFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import transport.DelegatingRequestSender
import transport.RequestSender

/**
 * Holds the module built once when AppModules is first loaded; DiModuleInitializer(0) fills it in.
 */
object AppModules {
    /**
     * Exposed as a plain static field so it can be read without a getter from Java callers.
     */
    @JvmField
    val appModule: Module = Module(false).also {
        DiModuleInitializer(0).invoke(it)
        // The SEB screens' order dialogs (InviteContactDefinition, PreferencesDefinition take it).
        it.factory<DialogFactory> { OrderDialogFactory() }
    }

    /**
     * Each definition below resolves its dependencies from the scope it is given and ignores
     * params, so callers cannot pass constructor arguments through the parameters.
     */
    class SebCostPreferencesDefinition(arity: Int) : Lambda<AddUserViewModel.AddUserDependencies>(arity),
        (Scope, ParametersHolder) -> AddUserViewModel.AddUserDependencies {
        override fun invoke(scope: Scope, params: ParametersHolder): AddUserViewModel.AddUserDependencies {
            // Resolution fails at this call if any of the three dependencies has no binding in the
            // scope.
            return AddUserViewModel.AddUserDependencies(scope.get<Preferences>(), scope.get<ServiceCostLoader>(), scope.get<JsonProvider>())
        }
    }

    class SebComponentsDefinition(arity: Int) : Lambda<SebComponent>(arity),
        (Scope, ParametersHolder) -> SebComponent {
        override fun invoke(scope: Scope, params: ParametersHolder): SebComponent {
            // Needs the four child factories bound first, including NoMoneyComponent.Factory,
            // which is supplied by a definition that lists it as a secondary type.
            return SebComponent(scope.get<RootComponent.Factory>(), scope.get<NumberCatalogContract.Factory>(), scope.get<InviteContactComponent.Factory>(), scope.get<NoMoneyComponent.Factory>())
        }
    }

    class ServiceCostLoaderDefinition(arity: Int) : Lambda<ServiceCostLoader>(arity),
        (Scope, ParametersHolder) -> ServiceCostLoader {
        override fun invoke(scope: Scope, params: ParametersHolder): ServiceCostLoader {
            // Takes a RequestSender, which RequestSenderDefinition can satisfy only if
            // DelegatingRequestSender is bound under that type.
            return ServiceCostLoader(scope.get<RequestSender>(), scope.get<Preferences>())
        }
    }

    class NoMoneyDefinition(arity: Int) : Lambda<DefaultNoMoneyComponentFactory>(arity),
        (Scope, ParametersHolder) -> DefaultNoMoneyComponentFactory {
        override fun invoke(scope: Scope, params: ParametersHolder): DefaultNoMoneyComponentFactory {
            return DefaultNoMoneyComponentFactory(scope.get<JsonProvider>(), scope.get<ParamProvider>(), scope.get<Router>())
        }
    }

    class InviteContactDefinition(arity: Int) : Lambda<DefaultInviteContactComponentFactory>(arity),
        (Scope, ParametersHolder) -> DefaultInviteContactComponentFactory {
        override fun invoke(scope: Scope, params: ParametersHolder): DefaultInviteContactComponentFactory {
            // Depends on AddUserViewModel.AddUserDependencies, which in turn needs ServiceCostLoader, so the
            // whole chain must be bound for this to resolve.
            return DefaultInviteContactComponentFactory(scope.get<AddUserViewModel.AddUserDependencies>(), scope.get<DialogFactory>())
        }
    }

    /**
     * Despite its name, this definition builds a RootComponentFactory.
     */
    class PreferencesDefinition(arity: Int) : Lambda<RootComponentFactory>(arity),
        (Scope, ParametersHolder) -> RootComponentFactory {
        override fun invoke(scope: Scope, params: ParametersHolder): RootComponentFactory {
            return RootComponentFactory(scope.get<Preferences>(), scope.get<JsonProvider>(), scope.get<DialogFactory>())
        }
    }

    class SebComponentDefinition(arity: Int) : Lambda<DefaultSebRootComponentFactory>(arity),
        (Scope, ParametersHolder) -> DefaultSebRootComponentFactory {
        override fun invoke(scope: Scope, params: ParametersHolder): DefaultSebRootComponentFactory {
            // Pulls a SebComponent, so each call here also resolves that component's four
            // factories.
            return DefaultSebRootComponentFactory(scope.get<Preferences>(), scope.get<JsonProvider>(), scope.get<SebComponent>(), scope.get<Router>())
        }
    }

    class RequestSenderDefinition(arity: Int) : Lambda<DelegatingRequestSender>(arity),
        (Scope, ParametersHolder) -> DelegatingRequestSender {
        override fun invoke(scope: Scope, params: ParametersHolder): DelegatingRequestSender {
            // Wraps the resolved SebOrdersApi; whether that API is shared or rebuilt depends on
            // how it is bound.
            return DelegatingRequestSender(scope.get<SebOrdersApi>())
        }
    }

}
