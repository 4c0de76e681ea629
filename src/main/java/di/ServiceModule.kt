package di

import handlers.NoOpHandler
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

object ServiceModule {
    val module = module {
        // Registers one shared NoOpHandler instance, resolvable as PublicActionHandler.
        singleOf(::NoOpHandler) { bind<PublicActionHandler>() }
    }
}
