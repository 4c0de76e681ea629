/*
 * Registers, in one Koin module, the factories that build the SEB root flow. A root component
 * factory sits on top, and a SebComponent holding four child factories sits beneath it. Below
 * those come the invite-contact dependencies, the cost loader, a request sender and SebOrdersApi,
 * created from a qualified Retrofit. Every definition is a factory, so each get() runs its invoke
 * again and builds fresh objects all the way down the chain. The definitions resolve their
 * arguments from the Scope at call time and ignore the ParametersHolder.
 */
package app.di4

import my.beeline.hub.navigation.Router
import localization.Translator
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
import app.splash.SebNoMoneyComponentFactory
import app.splash.NoMoneyComponent
import kotlin.jvm.internal.Lambda
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.seb.screen.root.component.DefaultSebRootComponentFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import my.beeline.hub.feature.seb.screen.root.component.SebRootComponent
import payment3.PaymentActivityConfig
import retrofit2.Retrofit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import transport.DelegatingRequestSender
import transport.RequestSender

/**
 * Holds the module built once when AppModules is first loaded: the SEB root flow's definitions below.
 */
object AppModules {
    @JvmField
    val appModule: Module = Module(false).also {
        // Registered only under SebRootComponent.ComponentFactory, so asking for
        // DefaultSebRootComponentFactory by its own type does not resolve; the argument 2 is the
        // Lambda arity, matching invoke's two parameters.
        it.factory<SebRootComponent.ComponentFactory>(definition = SebComponentDefinition(2))
        // No type argument here: the bound type is inferred from the definition as SebComponent.
        it.factory(definition = SebComponentsDefinition(2))
        it.factory<RootComponent.Factory>(definition = PreferencesDefinition(2))
        it.factory<InviteContactComponent.Factory>(definition = InviteContactDefinition(2))
        // Bound as NoMoneyComponent.Factory, one of the four factories SebComponentsDefinition
        // asks the scope for.
        it.factory<NoMoneyComponent.Factory>(definition = NoMoneyDefinition(2))
        it.factory(definition = SebCostPreferencesDefinition(2))
        it.factory(definition = ServiceCostLoaderDefinition(2))
        // Bound to the RequestSender interface, the type ServiceCostLoaderDefinition requests,
        // even though the definition builds a DelegatingRequestSender.
        it.factory<RequestSender>(definition = RequestSenderDefinition(2))
        // Each resolution creates a new SebOrdersApi implementation from the Retrofit registered
        // under exactly this qualifier; an unnamed Retrofit binding would not be used.
        it.factory<SebOrdersApi> { get<Retrofit>(named("retrofit_with_moshi_and_api_result")).create(SebOrdersApi::class.java) }
        // The no-money child's top-up: the payment screen for the amount given.
        it.factory<ParamProvider> { ParamProvider { amount -> PaymentActivityConfig(amount) } }
        // The SEB screens' order dialogs (InviteContactDefinition, PreferencesDefinition take it).
        it.factory<DialogFactory> { OrderDialogFactory() }
    }

    /**
     * Bundles Preferences, ServiceCostLoader and Translator into the dependencies object that
     * InviteContactDefinition consumes.
     */
    class SebCostPreferencesDefinition(arity: Int) : Lambda<AddUserViewModel.AddUserDependencies>(arity),
        (Scope, ParametersHolder) -> AddUserViewModel.AddUserDependencies {
        override fun invoke(scope: Scope, params: ParametersHolder): AddUserViewModel.AddUserDependencies {
            return AddUserViewModel.AddUserDependencies(scope.get<Preferences>(), scope.get<ServiceCostLoader>(), scope.get<Translator>())
        }
    }

    class SebComponentsDefinition(arity: Int) : Lambda<SebComponent>(arity),
        (Scope, ParametersHolder) -> SebComponent {
        override fun invoke(scope: Scope, params: ParametersHolder): SebComponent {
            // Needs the four child factories bound first, including NoMoneyComponent.Factory.
            return SebComponent(scope.get<RootComponent.Factory>(), scope.get<NumberCatalogContract.Factory>(), scope.get<InviteContactComponent.Factory>(), scope.get<NoMoneyComponent.Factory>())
        }
    }

    /**
     * Builds a ServiceCostLoader from the RequestSender binding above plus Preferences, so each
     * loader gets a fresh sender and API instance.
     */
    class ServiceCostLoaderDefinition(arity: Int) : Lambda<ServiceCostLoader>(arity),
        (Scope, ParametersHolder) -> ServiceCostLoader {
        override fun invoke(scope: Scope, params: ParametersHolder): ServiceCostLoader {
            return ServiceCostLoader(scope.get<RequestSender>(), scope.get<Preferences>())
        }
    }

    internal class NoMoneyDefinition(arity: Int) : Lambda<SebNoMoneyComponentFactory>(arity),
        (Scope, ParametersHolder) -> SebNoMoneyComponentFactory {
        override fun invoke(scope: Scope, params: ParametersHolder): SebNoMoneyComponentFactory {
            // The Router resolved here is navigation4.Router, a different type from the imported
            // Router that SebComponentDefinition resolves.
            return SebNoMoneyComponentFactory(scope.get<Translator>(), scope.get<ParamProvider>(), scope.get<navigation4.Router>())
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
     * Builds the RootComponentFactory bound as RootComponent.Factory, sharing the DialogFactory
     * binding with InviteContactDefinition.
     */
    internal class PreferencesDefinition(arity: Int) : Lambda<RootComponentFactory>(arity),
        (Scope, ParametersHolder) -> RootComponentFactory {
        override fun invoke(scope: Scope, params: ParametersHolder): RootComponentFactory {
            return RootComponentFactory(scope.get<Preferences>(), scope.get<Translator>(), scope.get<DialogFactory>())
        }
    }

    internal class SebComponentDefinition(arity: Int) : Lambda<DefaultSebRootComponentFactory>(arity),
        (Scope, ParametersHolder) -> DefaultSebRootComponentFactory {
        override fun invoke(scope: Scope, params: ParametersHolder): DefaultSebRootComponentFactory {
            // Resolving SebComponent here constructs the whole chain beneath it, down to
            // SebOrdersApi, every time a root factory is requested.
            return DefaultSebRootComponentFactory(scope.get<Preferences>(), scope.get<Translator>(), scope.get<SebComponent>(), scope.get<Router>())
        }
    }

    class RequestSenderDefinition(arity: Int) : Lambda<DelegatingRequestSender>(arity),
        (Scope, ParametersHolder) -> DelegatingRequestSender {
        override fun invoke(scope: Scope, params: ParametersHolder): DelegatingRequestSender {
            // Wraps SebOrdersApi; because the API is a factory too, each sender gets its own API
            // instance.
            return DelegatingRequestSender(scope.get<SebOrdersApi>())
        }
    }

}
