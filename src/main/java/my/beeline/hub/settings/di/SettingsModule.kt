/*
 * Declares the Koin bindings for the settings feature and loads them into the running Koin context
 * only once, on the first call to injectFeatures.
 */
package my.beeline.hub.settings.di

import locator.ServiceLocator
import my.beeline.hub.settings.NewSettingsViewModel
import my.beeline.hub.settings.email.AddEmailViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module

val settingsModule: Module = module {

    viewModelOf(::NewSettingsViewModel)

    viewModelOf(::AddEmailViewModel)

    single { ServiceLocator() }
}

private val koinModulesLoader = lazy { loadKoinModules(settingsModule) }

fun injectFeatures() {
    // Reading value runs the lazy load on the first call only, so repeat calls add nothing.
    koinModulesLoader.value
}
