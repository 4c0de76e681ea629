package startup

import app.stories.categories.StoriesSection
import app.stories.categories.StoryViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import stories.interactors.StoriesInteractor

/**
 * The stories screen's one-time setup: loads the definitions its activity, fragments and view model
 * resolve, at most once however often the screen opens.
 */
val storiesStartup: Lazy<Unit> = lazy {
    loadKoinModules(
        module {
            singleOf(::StoriesInteractor)
            factory { StoriesSection(get()) }
            viewModelOf(::StoryViewModel)
        }
    )
}
