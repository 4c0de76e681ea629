/*
 * Registers the interactor and view model with Koin as factories, so each injection builds a new
 * instance.
 */
package my.beeline.hub.ui.showcase.feature.stories.di

import my.beeline.hub.ui.showcase.feature.stories.StoriesViewModel
import my.beeline.hub.ui.showcase.feature.stories.domain.StoriesInteractor
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val storiesShowcaseModule = module {
    factoryOf(::StoriesInteractor)
    factoryOf(::StoriesViewModel)
}
