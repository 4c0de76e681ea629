/*
 * Registers the hitter feature's Koin bindings: a shared mapper, a shared playlist interactor and
 * the view model, all built from dependencies the container resolves.
 */
package my.beeline.hub.hitter.di

import my.beeline.hub.hitter.interactors.HitterPlaylistInteractor
import my.beeline.hub.hitter.models.HitterMapper
import my.beeline.hub.hitter.ui.HitterViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module

val HITTER_SCOPE = named("hitter_scope")

val hitterModule = module {
    single {
        // Each get() is resolved by type from the Koin graph when the singleton is first
        // requested.
        HitterMapper(get())
    }

    single {
        HitterPlaylistInteractor(get(), get())
    }

    viewModelOf(::HitterViewModel)
}

private val modulesLoader = lazy { loadKoinModules(hitterModule) }

// Loads the hitter module into Koin only once.
fun injectFeatures() = modulesLoader.value
