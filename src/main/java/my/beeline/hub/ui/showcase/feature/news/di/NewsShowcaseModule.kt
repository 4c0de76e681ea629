/*
 * Registers the news showcase dependencies with Koin; factoryOf builds a new instance on every
 * request.
 */
package my.beeline.hub.ui.showcase.feature.news.di

import my.beeline.hub.ui.showcase.feature.news.NewsViewModel
import my.beeline.hub.ui.showcase.feature.news.domain.NewsInteractor
import my.beeline.hub.ui.showcase.feature.news.domain.model.DefaultNewsShowcaseComponent
import my.beeline.hub.ui.showcase.feature.news.domain.model.NewsShowcaseComponent
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val newsShowcaseModule = module {
    factoryOf(::NewsInteractor)
    factoryOf(::NewsViewModel)
    // Lets callers that ask for the NewsShowcaseComponent interface get this default
    // implementation.
    factoryOf(::DefaultNewsShowcaseComponent) { bind<NewsShowcaseComponent>() }
}
