/*
 * Koin module binding a ServiceLocator singleton, and an IService singleton built as ServiceImpl
 * whose playbackQueue is resolved from the container by type.
 */
package di.modules

import app.di.lazy.ServiceLocator
import app.service.IService
import app.service.ServiceImpl
import org.koin.core.module.Module
import org.koin.dsl.module

val ModuleFactory: Module = module {

    single<ServiceLocator> {
        ServiceLocator()
    }

    single<IService> {
        ServiceImpl(
            playbackQueue = get(),
        )
    }
}
