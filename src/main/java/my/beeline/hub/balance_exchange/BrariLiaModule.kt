/*
 * Registers BrariLiaViewModel with Koin; injectFeatures loads that module on its first call, and
 * later calls reuse the lazy result, so it loads once.
 */
package my.beeline.hub.balance_exchange

import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

private val moduleLoader = lazy { loadKoinModules(brariLiaModule) }
val brariLiaModule = module {
    viewModel {
        BrariLiaViewModel(
            get<Router>(),
            get(),
            get<LocalizationManager>()
        )
    }
}

fun injectFeatures() = moduleLoader.value
