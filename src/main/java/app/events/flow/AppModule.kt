/*
 * Koin module that registers the showcase top-actions components, the favorites and settings view
 * models and their adapters for dependency injection. Each definition is a small class
 * implementing Koin's (Scope, ParametersHolder) -> T definition type. Each one builds its object
 * by asking the scope for every constructor argument, and ignores the passed parameters. Seven
 * types are registered as factories, which give a new instance per lookup, and two as singletons
 * shared by the whole container. Koin resolves dependencies only when an instance is requested, so
 * declaration order inside the module does not matter, but a missing definition fails only at that
 * lookup.
 */
package app.events.flow

import app.showcase.favorites.ElroVexViewModel
import component.ComponentDependencies
import elroVex.ui.settings.ViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import showcase.favorites.CacheAdapter
import showcase.favorites.DefaultEditTopActionsComponent
import showcase.favorites.DefaultTopActionsComponent
import showcase.favorites.NetworkAdapter
import showcase.favorites.TopActionsRepository

object AppModule {

    /**
     * Koin binds each definition under the return type of its invoke; for example, ServiceFactory
     * is found by asking for DefaultTopActionsComponent.
     */
    val module: Module = module {
        factory(definition = ServiceFactory())
        factory(definition = ListServiceFactory())
        factory(definition = StoreFactory())
        factory(definition = FeatureFactory())
        factory(definition = ViewModelFactory())
        factory(definition = WrapperFactory())
        factory(definition = AdapterFactory())
        // These two singletons are one HandlerEntry and one B2BRoamingDetailsComponent per Koin
        // container, created on first lookup and reused after that.
        single(definition = DefaultProvider())
        single(definition = FallbackProvider())
    }


    class ServiceFactory: (Scope, ParametersHolder) -> DefaultTopActionsComponent {
        /**
         * The explicit type argument fixes this lookup to ComponentDependencies; the other
         * factories let Kotlin infer each type from the constructor parameter.
         */
        override fun invoke(factory: Scope, it: ParametersHolder): DefaultTopActionsComponent {
            return DefaultTopActionsComponent(
                componentContext = factory.get<ComponentDependencies>()
            )
        }
    }

    class ListServiceFactory: (Scope, ParametersHolder) -> DefaultEditTopActionsComponent {
        override fun invoke(factory: Scope, it: ParametersHolder): DefaultEditTopActionsComponent {
            return DefaultEditTopActionsComponent(
                componentContext = factory.get(),
                services = factory.get()
            )
        }
    }

    class StoreFactory: (Scope, ParametersHolder) -> TopActionsRepository {
        override fun invoke(factory: Scope, it: ParametersHolder): TopActionsRepository {
            return TopActionsRepository(
                accountDataSource = factory.get(),
                accountInfo = factory.get()
            )
        }
    }

    /**
     * ElroVexViewModel needs a CacheAdapter, which WrapperFactory supplies as a fresh
     * instance per view model.
     */
    class FeatureFactory: (Scope, ParametersHolder) -> ElroVexViewModel {
        override fun invoke(factory: Scope, it: ParametersHolder): ElroVexViewModel {
            // Each argument is resolved by the type of its constructor parameter, so every one of
            // these types needs a definition in a loaded module, or creating the view model fails.
            return ElroVexViewModel(
                router = factory.get(),
                vitrinaScreen = factory.get(),
                repository = factory.get(),
                cacheAdapter = factory.get(),
                showcaseStoreHolder = factory.get(),
                translator = factory.get()

            )
        }

    }

    class ViewModelFactory: (Scope, ParametersHolder) -> ViewModel {
        override fun invoke(factory: Scope, it: ParametersHolder): ViewModel {
            // networkAdapter is resolved through AdapterFactory, which is registered as a factory,
            // so each ViewModel gets its own NetworkAdapter.
            return ViewModel(
                translator = factory.get(),
                _editServices = factory.get(),
                repo = factory.get(),
                networkAdapter = factory.get(),
                vitrinaScreen = factory.get(),
                router = factory.get()

            )
        }

    }

    class WrapperFactory : (Scope, ParametersHolder) -> CacheAdapter {
        override fun invoke(factory: Scope, it: ParametersHolder): CacheAdapter {
            return CacheAdapter(
                pricePlanPaymentHolder = factory.get()
            )
        }
    }

    class AdapterFactory: (Scope, ParametersHolder) -> NetworkAdapter {
        override fun invoke(factory: Scope, it: ParametersHolder): NetworkAdapter {
            return NetworkAdapter(
                addAccountClickListener = factory.get()
            )
        }
    }

    class DefaultProvider: (Scope, ParametersHolder) -> HandlerEntry {
        override fun invoke(factory: Scope, it: ParametersHolder): HandlerEntry {
            return HandlerEntry(
            )
        }
    }

    class FallbackProvider: (Scope, ParametersHolder) -> B2BRoamingDetailsComponent {
        override fun invoke(factory: Scope, it: ParametersHolder): B2BRoamingDetailsComponent {
            return B2BRoamingDetailsComponent(
            )
        }
    }

}
