/*
 * Declares the Koin module that provides the mapper and interactor as singletons and the view
 * model, and exposes an entry point that registers the module once.
 */
package my.beeline.hub.briretec.di

import my.beeline.hub.briretec.interactors.BrireTecInteractor
import my.beeline.hub.briretec.models.BriretecMapper
import my.beeline.hub.briretec.ui.BrireTecViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val BEE_TV_SCOPE = named("bee_tv_scope")

val brireTecModule = module {
    singleOf(::BriretecMapper)
    singleOf(::BrireTecInteractor)
    viewModelOf(::BrireTecViewModel)
}

// Loads the module into Koin only on first access.
private val brireTecModuleLoader = lazy { loadKoinModules(brireTecModule) }

/**
 * Repeated calls return the value already held by the lazy delegate, so Koin registers the module
 * at most once.
 */
fun injectFeatures() = brireTecModuleLoader.value
