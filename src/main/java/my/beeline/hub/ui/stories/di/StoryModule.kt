/*
 * Declares the Koin bindings for stories. StoriesInteractor and StoriesAnalytics are single shared
 * instances, and StoryViewModel is provided as a view model whose constructor arguments Koin
 * resolves.
 */
package my.beeline.hub.ui.stories.di

import my.beeline.hub.ui.stories.interactors.StoriesInteractor
import my.beeline.hub.ui.stories.ui.StoriesAnalytics
import my.beeline.hub.ui.stories.ui.StoryViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val storyViewModelModule = module {
    singleOf(::StoriesInteractor)
    viewModelOf(::StoryViewModel)
}

val storyAnalyticsModule = module {
    singleOf(::StoriesAnalytics)
}
