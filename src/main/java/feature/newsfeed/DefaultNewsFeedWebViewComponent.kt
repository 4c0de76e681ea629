/*
 * Shows a news article in a web view screen, taking the URL and title from the component's
 * arguments and invoking onBack when the screen reports a back click.
 */
package feature.newsfeed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.newsfeed.NewsWebViewScreen
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import my.beeline.hub.feature.newsfeed.domain.NewsFeedWebViewArgs
import newsfeed.NewsFeedWebViewComponent
import newsfeed.StateHolder

class DefaultNewsFeedWebViewComponent(
    componentContext: ComponentContext,
    private val args: NewsFeedWebViewArgs,
    private val onBack: () -> Unit,
    factory: StateHolder.Factory,
) : NewsFeedWebViewComponent,
    ComponentContext by componentContext {
    /**
     * The StateHolder is built from factory.source only when the instance keeper has none, so it
     * outlives configuration changes of this component.
     */
    private val store = instanceKeeper.getOrCreate { StateHolder(factory.source) }


    @Composable
    override fun Render(modifier: Modifier) {
        NewsWebViewScreen(
            modifier = modifier,
            url = args.url,
            title = args.title,
            onBackClick = remember(this) { { onBack() } }
        )
    }
}
