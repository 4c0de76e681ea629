package my.beeline.hub.time.di

import my.beeline.hub.time.ElapsedRealtimeProvider
import my.beeline.hub.time.SystemClockElapsedRealtimeProvider
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Defines an inversion of control assembly for anything to do with time.
 */
val timeModule: Module = module {
    // Factory scope gives a new instance on each injection; callers should depend on
    // ElapsedRealtimeProvider, not the class.
    factoryOf(::SystemClockElapsedRealtimeProvider) { bind<ElapsedRealtimeProvider>() }
}
