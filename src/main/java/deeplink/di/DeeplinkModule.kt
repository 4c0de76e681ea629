package deeplink.di

import deeplink2.DeeplinkDependencies
import deeplinkrouting.DeeplinkProcessor
import deeplinkrouting.DeeplinkResolver
import deeplinkrouting.PreferencesDataSource
import my.beeline.hub.feature.deeplink.impl.DeeplinkConfig
import my.beeline.hub.data.repository.core.deeplink.DeeplinkRepository
import my.beeline.hub.data.repository.core.deeplink.DeeplinkRepositoryImpl
import my.beeline.hub.feature.deeplink.impl.DeeplinkViewModel
import my.beeline.hub.feature.deeplink.impl.DefaultDeeplinkComponentFactory
import org.koin.dsl.module

/**
 * Koin модуль feature deeplink.
 */
object DeeplinkModule {

    /**
     * Every binding except the URL factory is a factory, so each injection builds a new instance;
     * only DeeplinkConfig is shared as a single.
     */
    val module = module {
        // Bound to the interface type so consumers ask for DeeplinkRepository, not the
        // implementation.
        factory<DeeplinkRepository> {
            DeeplinkRepositoryImpl(get())
        }

        factory {
            DefaultDeeplinkComponentFactory(
                get(),
                get()
            )
        }

        factory {
            DeeplinkResolver(
                get()
            )
        }

        // Koin resolves these six constructor arguments by type, so each type must have exactly
        // one binding across the loaded modules.
        factory {
            DeeplinkProcessor(
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        factory { PreferencesDataSource(get()) }

        factory { DeeplinkDependencies(get(), get()) }

        factory { DeeplinkViewModel.Dependencies(get(), get()) }

        single { DeeplinkConfig() }
    }
}
