/*
 * Registers GmsSecurityProviderInstaller as one shared Koin instance, built with the graph's
 * Application, and resolvable as SecurityProviderInstaller.
 */
package my.beeline.hub.security.gms.di

import my.beeline.hub.security.SecurityProviderInstaller
import my.beeline.hub.security.gms.GmsSecurityProviderInstaller
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val gmsSecurityModule: Module = module {
    singleOf(::GmsSecurityProviderInstaller) { bind<SecurityProviderInstaller>() }
}
