/*
 * Registers the games showcase interactor, view model and component with Koin, which builds each
 * one from constructor dependencies found in the graph.
 */
package my.beeline.hub.ui.showcase.feature.games.di

import my.beeline.hub.ui.showcase.feature.games.GamesViewModel
import my.beeline.hub.ui.showcase.feature.games.domain.GamesInteractor
import my.beeline.hub.ui.showcase.feature.games.domain.model.DefaultGamesShowcaseComponent
import my.beeline.hub.ui.showcase.feature.games.domain.model.GamesShowcaseComponent
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val gamesShowcaseModule = module {
    // factoryOf creates a fresh instance on every injection instead of sharing one.
    factoryOf(::GamesInteractor)
    factoryOf(::GamesViewModel)
    // The bind lets code that asks for GamesShowcaseComponent receive a new
    // DefaultGamesShowcaseComponent.
    factoryOf(::DefaultGamesShowcaseComponent) { bind<GamesShowcaseComponent>() }
}
