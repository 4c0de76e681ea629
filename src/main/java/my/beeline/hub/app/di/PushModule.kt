/*
 * Combines the platform push bindings with one PushServiceImpl singleton exposed as PushService,
 * whose six constructor arguments Koin resolves from the graph.
 */
package my.beeline.hub.app.di

import my.beeline.hub.push.PushService
import my.beeline.hub.push.PushServiceImpl
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.module

val pushModule: Module = module {
    includes(platformPushModule)
    single { PushServiceImpl(get(), get(), get(), get(), get(), get()) }
        .onOptions { bind<PushService>() }
}
