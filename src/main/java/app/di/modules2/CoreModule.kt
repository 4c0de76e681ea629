/*
 * Registers a Koin module that wires the special-offers view model, its dependencies, use case and
 * repository inputs, a chat session factory and several payment and document providers. Every
 * definition is a factory, so each injection builds a fresh instance and nothing is shared between
 * consumers. Constructor arguments filled by get() are resolved by parameter type when an instance
 * is requested. The order of definitions therefore does not matter, but every requested type must
 * be resolvable in the combined graph at that moment.
 */
package app.di.modules2

import agnostic.SpecialOffersViewModel
import agnostic2.ChatSessionFactory
import agnostic2.DefaultAgnosticComponent
import agnostic2.DefaultFactory
import org.koin.core.module.Module as KoinModule
import org.koin.dsl.module
import agnostic.SpecialOffersViewModel.OffersDependencies
import app.remote.RepositoryDependencies
import app.remote.SafeRequest
import app.analytics.TrackerFactory
import callbacks.BoolConverter
import resolver.DelegatingResolver
import agnostic2.AgnosticComponent
import app.buynumber.DefaultBuyNumberDependencyProvider
import app.di.provider2.DocumentsProvider
import app.di.provider2.PaymentConfigProvider
import app.di30.ConfigProvider
import app.di30.DocumentsPageFactory
import app.remote.GetAgnosticSpecialOffersUseCase
import app.remote.UseCaseDependencies
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import provider.Provider
import resolver.SpecialOffersApi
import retrofit2.Retrofit
import ui.state.VisualStateSource

object CoreModule {

    @JvmField
    val coreModule: KoinModule = module {
        // bind makes this definition also answer requests for VisualStateSource, in addition to
        // DefaultFactory itself.
        factory {
            DefaultFactory()
        } bind VisualStateSource::class
        factory {
            DelegatingResolver(get())
        }
        factory {
            ChatSessionFactory(get(), get())
        } bind AgnosticComponent.Factory::class
        factory {
            DefaultAgnosticComponent(get(), get(), get())
        }

        //SpecialOffersViewModel module

        factory {
                SpecialOffersViewModel(get(), get(), get(), get())
        }
        factory {
            OffersDependencies(get(), get(), get(), get())
        }
        factory {
            // The explicit type argument pins this argument to the DelegatingResolver definition
            // above instead of inferring the type from the constructor parameter.
            SafeRequest(get<DelegatingResolver>())
        }
        factory {
            RepositoryDependencies(get(), get(), get(), get(), get())
        }
        // Because the definition is declared as BoolConverter, it answers only requests for
        // BoolConverter, not for TrackerFactory.
        factory<BoolConverter> {
            TrackerFactory()
        }
        factory { GetAgnosticSpecialOffersUseCase(get()) }
        // Creates the service proxy on each request from the Retrofit registered under the
        // retrofit_with_api_result qualifier; DefinitionDispatcher kind 0 builds the same service
        // the same way.
        factory<SpecialOffersApi> { get<Retrofit>(named("retrofit_with_api_result")).create(SpecialOffersApi::class.java) }
        factory { UseCaseDependencies(get(), get(), get(), get()) }
        factory<Provider> { DefaultBuyNumberDependencyProvider() }
        factory<ConfigProvider> { PaymentConfigProvider() }
        factory<DocumentsPageFactory> { DocumentsProvider() }
    }
}
