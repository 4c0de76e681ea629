package di

import app.network4.SelfServiceMarker
import handlers.NoOpHandler
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

object ServiceModule {
    val module = module {
        // Registers one shared NoOpHandler instance, resolvable as SelfServiceMarker.
        singleOf(::NoOpHandler) { bind<SelfServiceMarker>() }
    }
}
