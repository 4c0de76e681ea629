package feature.newsfeed

import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.feature.error.api.ErrorComponent
import newsfeed.NewsFeedComponent
import newsfeed.NewsFeedViewModel

/**
 * Builds the news feed component with the dependencies and the error screen factory bound in
 * [NewsFeedModule].
 */
class NewsFeedComponentFactory(
    private val dependencies: NewsFeedViewModel.NewsFeedDependencies,
    private val errorComponentFactory: ErrorComponent.Factory,
) : NewsFeedComponent.Factory {

    override fun create(componentContext: ComponentContext): NewsFeedComponent =
        DefaultNewsFeedComponent(componentContext, dependencies, errorComponentFactory)
}
