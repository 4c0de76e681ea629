/*
 * Declares a Koin module of factory bindings, so each request builds a new interactor, view model
 * or component, with the default component also resolvable through its interface type.
 */
package my.beeline.hub.ui.showcase.feature.hitter.di

import my.beeline.hub.ui.showcase.feature.hitter.HitterViewModel
import my.beeline.hub.ui.showcase.feature.hitter.domain.HitterInteractor
import my.beeline.hub.ui.showcase.feature.hitter.domain.model.DefaultHitterShowcaseComponent
import my.beeline.hub.ui.showcase.feature.hitter.domain.model.HitterShowcaseComponent
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val hitterShowcaseModule = module {
    // get() resolves the repository when each interactor is built, and Koin throws if none is
    // bound.
    this.factory { HitterInteractor(hitterRepository = get()) }
    this.factoryOf(::HitterViewModel)
    this.factoryOf(::DefaultHitterShowcaseComponent) { bind<HitterShowcaseComponent>() }
}
