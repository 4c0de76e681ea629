package feature.newsfeed

import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.feature.newsfeed.domain.NewsFeedWebViewArgs
import newsfeed.NewsFeedWebViewComponent
import newsfeed.StateHolder

/**
 * Builds the web view component with the analytics holder factory bound in [NewsFeedModule].
 */
class NewsFeedWebViewComponentFactory(
    private val factory: StateHolder.Factory,
) : NewsFeedWebViewComponent.Factory {

    override fun create(
        componentContext: ComponentContext,
        args: NewsFeedWebViewArgs,
        onBack: () -> Unit,
    ): NewsFeedWebViewComponent =
        DefaultNewsFeedWebViewComponent(componentContext, args, onBack, factory)
}
