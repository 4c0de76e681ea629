/*
 * Declares the Koin definitions for the rewards showcase. Each one is a factory, so every
 * injection builds a new instance. Constructor arguments are resolved by type through get() from
 * the loaded Koin graph.
 */
package my.beeline.hub.ui.showcase.feature.rewards.di

import my.beeline.hub.ui.showcase.feature.rewards.RewardsViewModel
import my.beeline.hub.ui.showcase.feature.rewards.domain.RewardsInteractor
import my.beeline.hub.ui.showcase.feature.rewards.domain.model.DefaultRewardsShowcaseComponent
import my.beeline.hub.ui.showcase.feature.rewards.domain.model.RewardsShowcaseComponent
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val rewardsShowcaseModule = module {
    factory(null) {
        RewardsInteractor(get(), get())
    }
    factory(null) {
        RewardsViewModel(
            get(),
            get(),
            get(),
            get()
        )
    }
    // factoryOf fills the constructor's parameters from the graph, and bind lets callers request
    // the RewardsShowcaseComponent interface and receive this implementation.
    factoryOf(::DefaultRewardsShowcaseComponent) { bind<RewardsShowcaseComponent>() }
}
