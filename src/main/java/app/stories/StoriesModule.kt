/*
 * Registers the stories repository and view model with Koin as factories, so every request builds
 * a new instance.
 */
package app.stories

import my.beeline.hub.ui.showcase.feature.stories.StoriesViewModel
import my.beeline.hub.data.stories.StoriesRepositoryImpl
import org.koin.dsl.module

internal object StoriesModule {

    val storiesModule = module {
        factory { StoriesRepositoryImpl(get(), get()) }
        factory { StoriesViewModel(get(), get(), get(), get(), get()) }
    }

}
