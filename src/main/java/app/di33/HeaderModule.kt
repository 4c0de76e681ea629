/*
 * Wires the header and lifestyle banner pieces into Koin as factories, so each request builds a
 * fresh object. The definitions depend on each other in a chain. The component needs banner Params
 * and a header factory. The Params need a categories use case and a Translator, and the use case
 * needs a LifestyleRepository. The repository implementation is built from a LifestyleService.
 * Every dependency is fetched by type when invoke runs, so the order of the factory calls does not
 * matter.
 */
package app.di33

import com.arkivanov.decompose.ComponentContext
import app.dashboard3.LifestyleCategoriesUseCase
import app.lifestyle.di.DefaultLifestyleComponent
import app.lifestyle.di.HeaderInjector
import kotlin.jvm.internal.Lambda
import lifestyle.LifestyleBannerState
import localization.Translator
import my.beeline.hub.data.repository.lifestyle.LifestyleRepository
import my.beeline.hub.data.repository.lifestyle.LifestyleRepositoryImpl
import my.beeline.hub.feature.header.api.HeaderComponent
import app.network4.LifestyleService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

object HeaderModule {

    class HeaderPresenterDefinition(arity: Int) : Lambda<DefaultLifestyleComponent>(arity), Function2<Scope, ParametersHolder, DefaultLifestyleComponent> {
        /**
         * The Function1 lookup uses star projections, so whichever single Function1 binding the
         * scope holds is passed as onAccountsChanged.
         */
        @Suppress("UNCHECKED_CAST")
        override fun invoke(scope: Scope, parameters: ParametersHolder): DefaultLifestyleComponent {
            // Four lookups, each with an explicit type argument. ComponentContext and the header
            // ComponentFactory must already be bound in the scope, or get throws.
            return DefaultLifestyleComponent(
                params = scope.get<LifestyleBannerState.Params>(),
                onAccountsChanged = scope.get<Function1<*, *>>() as (HeaderComponent.AccountsState) -> Unit,
                componentContext = scope.get<ComponentContext>(),
                headerFactory = scope.get<HeaderComponent.ComponentFactory>()
            )
        }
    }

    class HeaderComponentDefinition(arity: Int) : Lambda<HeaderInjector>(arity), Function2<Scope, ParametersHolder, HeaderInjector> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): HeaderInjector {
            // Built by position from a header component factory and a Params object. Params is
            // registered as a factory here, so each injector gets its own Params.
            return HeaderInjector(
                scope.get<HeaderComponent.ComponentFactory>(),
                scope.get<LifestyleBannerState.Params>()
            )
        }
    }

    class LifestyleRepositoryDefinition(arity: Int) : Lambda<LifestyleRepositoryImpl>(arity), Function2<Scope, ParametersHolder, LifestyleRepositoryImpl> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): LifestyleRepositoryImpl {
            return LifestyleRepositoryImpl(api = scope.get<LifestyleService>())
        }
    }

    class LifestyleServiceDefinition(arity: Int) : Lambda<LifestyleBannerState.Params>(arity), Function2<Scope, ParametersHolder, LifestyleBannerState.Params> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): LifestyleBannerState.Params {
            // Returns banner Params rather than a service. Each call also builds a new
            // LifestyleCategoriesUseCase, because that type is registered as a factory in this
            // module.
            return LifestyleBannerState.Params(
                scope.get<LifestyleCategoriesUseCase>(),
                scope.get<Translator>()
            )
        }
    }

    class LifestyleRepositoryFactory(arity: Int) : Lambda<LifestyleCategoriesUseCase>(arity), Function2<Scope, ParametersHolder, LifestyleCategoriesUseCase> {
        override fun invoke(scope: Scope, parameters: ParametersHolder): LifestyleCategoriesUseCase {
            return LifestyleCategoriesUseCase(lifestyleRepository = scope.get<LifestyleRepository>())
        }
    }

    /**
     * Unlike single, factory never caches. Two injections of DefaultLifestyleComponent produce two
     * components, each with its own Params and use case.
     */
    val headerModule = module {
        factory(definition = LifestyleServiceDefinition(2))

        factory(definition = LifestyleRepositoryFactory(2))

        factory(definition = HeaderComponentDefinition(2))

        factory(definition = LifestyleRepositoryDefinition(2))

        factory(definition = HeaderPresenterDefinition(2))
    }
}
