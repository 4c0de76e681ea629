/*
 * Registers Koin factories for ServiceRemoteDataSource and ASimManagerInteractor, each built anew
 * per lookup with one resolved dependency.
 */
package app.di35

import sim.repository.coroutines.ServiceRemoteDataSource
import org.koin.core.module.Module
import org.koin.dsl.module
import selfserviceflow.ASimManagerInteractor

object DataModule {
    val module: Module = module {
        factory<ServiceRemoteDataSource> { ServiceRemoteDataSource(get()) }
        factory<ASimManagerInteractor> { ASimManagerInteractor(get()) }
    }
}
