package app.di.modules2

import agnostic.SpecialOffersViewModel
import agnostic2.ChatSessionFactory
import agnostic2.DefaultAgnosticComponent
import agnostic2.DefaultFactory
import org.koin.core.module.Module as KoinModule
import org.koin.dsl.module
import agnostic.OffersDependencies
import app.remote.RepositoryDependencies
import app.remote.SafeRequest
import app.analytics.TrackerFactory
import callbacks.BoolConverter
import resolver.DelegatingResolver

/**
 * Every definition here is a factory, so each get() builds a new instance and nothing in this
 * module is shared.
 */
object CoreModule {

    @JvmField
    val coreModule: KoinModule = module {
        factory {
            DefaultFactory()
        }
        factory {
            DelegatingResolver(get())
        }
        factory {
            ChatSessionFactory(get(), get())
        }
        factory {
            DefaultAgnosticComponent(get(), get(), get())
        }

        //SpecialOffersViewModel module

        factory {
                // Four dependencies are resolved by type, so each of them must have exactly one
                // unqualified registration somewhere in the graph.
                SpecialOffersViewModel(get(), get(), get(), get())
        }
        factory {
            OffersDependencies(get(), get(), get(), get())
        }
        factory {
            SpecialOffersViewModel.Factory(get(), get(), get(), get())
        }
        factory {
            SafeRequest(get())
        }
        factory {
            // This resolves five dependencies by type, so each needs a matching registration
            // elsewhere or resolution fails when the factory is called.
            RepositoryDependencies(get(), get(), get(), get(), get())
        }
        factory<BoolConverter> {
            TrackerFactory()
        }
    }
}
