/*
 * Registers ProviderService as a factory, so every lookup gets a new instance, and includes
 * ServiceModule's definitions.
 */
package app.di46

import app.di44.ServiceModule
import app.navigation3.ProviderService
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.module

object ProviderModule {
    val module = module {
        includes(ServiceModule.koin)

        factory<ProviderService> { ProviderService() } withOptions { }
    }
}
