/*
 * Registers the movies showcase dependencies with Koin. Because every entry is a factory, each
 * injection creates a new instance.
 */
package my.beeline.hub.ui.showcase.feature.movies.di

import my.beeline.hub.ui.showcase.feature.movies.domain.model.MoviesShowcaseComponent
import my.beeline.hub.ui.showcase.feature.movies.MoviesViewModel
import my.beeline.hub.ui.showcase.feature.movies.domain.MoviesInteractor
import my.beeline.hub.ui.showcase.feature.movies.domain.model.DefaultMoviesShowcaseComponent
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val moviesShowcaseModule = module {
    // Koin resolves each get() by parameter type, so the constructor's four dependencies must
    // already be registered elsewhere.
    factory { MoviesInteractor(get(), get(), get(), get()) }
    // Gives the view model its router, analytics, interactor and refresh observer.
    factory { MoviesViewModel(get(), get(), get(), get()) }
    // Binding lets the component be injected as MoviesShowcaseComponent alongside other showcase
    // features.
    factoryOf(::DefaultMoviesShowcaseComponent) { bind<MoviesShowcaseComponent>() }
}
