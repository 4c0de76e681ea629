package app.di33

import identification.DefaultElementFactory
import org.koin.core.module.Module
import org.koin.dsl.module
import sources.AccountSource
import sources.CacheSource
import sources.ConfigSource
import sources.DeviceSource
import sources.EnvironmentSource
import sources.ProfileSource

/**
 * Koin module for core service layer singletons: data sources and an element factory.
 */
internal object ServiceModule {

    val module: Module = module {
        // Data sources
        single { ProfileSource() }
        // Each single here is created once per Koin context and then reused by every consumer.
        single { DeviceSource() }
        single { ConfigSource() }
        single { EnvironmentSource() }
        single { CacheSource() }

        // AccountSource is built lazily on first request, and its dependency is resolved at that
        // point, not when the module loads.
        single { AccountSource(get()) }

        // Element factory
        single { DefaultElementFactory() }
    }
}
