package di12

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val FactoryModule = module {
    // Each lookup builds a new DefaultErrorComponentFactory and serves it under the
    // ErrorComponentFactory interface.
    factoryOf(::DefaultErrorComponentFactory) { bind<ErrorComponentFactory>() }
}
