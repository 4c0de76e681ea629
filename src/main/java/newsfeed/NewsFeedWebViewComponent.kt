package newsfeed

import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.ComponentContext
import my.beeline.hub.feature.newsfeed.domain.NewsFeedWebViewArgs

/**
 * The news article web view screen: a renderable component, built by its [Factory] from a context,
 * the article's arguments and the back callback (NewsFeedWebViewActivity).
 */
interface NewsFeedWebViewComponent : SlotContentRenderer {

    interface Factory {
        fun create(
            componentContext: ComponentContext,
            args: NewsFeedWebViewArgs,
            onBack: () -> Unit,
        ): NewsFeedWebViewComponent
    }
}
