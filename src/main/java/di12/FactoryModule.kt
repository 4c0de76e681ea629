package di12

import error.DefaultErrorComponentFactory
import my.beeline.hub.feature.error.api.ErrorComponent
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val FactoryModule = module {
    // Each lookup builds a new DefaultErrorComponentFactory and serves it under the
    // ErrorComponent.Factory interface.
    factoryOf(::DefaultErrorComponentFactory) { bind<ErrorComponent.Factory>() }
}
