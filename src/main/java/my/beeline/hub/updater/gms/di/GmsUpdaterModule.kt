/*
 * Registers a Koin factory that builds a new GmsInAppUpdateService on each request and binds it to
 * InAppUpdateService, published through gmsUpdaterModule.
 */
package my.beeline.hub.updater.gms.di

import my.beeline.hub.updater.gms.GmsInAppUpdateService
import my.beeline.hub.updater.shared.InAppUpdateService
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

private val updaterModule = module {
    factoryOf(::GmsInAppUpdateService) { bind<InAppUpdateService>() }
}

val gmsUpdaterModule: Module
    get() = updaterModule
