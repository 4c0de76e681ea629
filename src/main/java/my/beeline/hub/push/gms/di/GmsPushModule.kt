/*
 * Registers FirebasePushSourceProvider in Koin as one shared instance, returned wherever a
 * PushSourceProvider is requested.
 */
package my.beeline.hub.push.gms.di

import my.beeline.hub.push.PushSourceProvider
import my.beeline.hub.push.gms.FirebasePushSourceProvider

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val gmsPushModule = module {
    singleOf(::FirebasePushSourceProvider) { bind<PushSourceProvider>() }
}
