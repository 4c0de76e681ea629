/*
 * Registers ComputeService as a factory and pulls in the logging module's definitions alongside
 * it.
 */
package app.di46

import app.compute.ComputeService
import app.di13.LoggingModule
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.module

object ComputeModule {
    val module = module {
        includes(LoggingModule.module)

        factory<ComputeService> { ComputeService() } withOptions { }
    }
}
