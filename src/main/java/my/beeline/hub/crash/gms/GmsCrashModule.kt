/*
 * Registers one shared FirebaseCrashLogger in Koin, injectable wherever a CrashLogger is
 * requested.
 */
package my.beeline.hub.crash.gms

import my.beeline.hub.crash.CrashLogger
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val gmsCrashModule = module {

    singleOf(::FirebaseCrashLogger) { bind<CrashLogger>() }
}
