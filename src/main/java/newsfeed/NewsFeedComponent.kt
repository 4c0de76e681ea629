package newsfeed

import app.ui.contract.SlotContentRenderer
import com.arkivanov.decompose.ComponentContext
import feature.newsfeed.NewsFeedPresenter

/**
 * The news feed screen: a renderable component over the feed state, its refresh and its next page
 * (NewsFeedActivity renders it; [Factory] builds it from a component context).
 */
interface NewsFeedComponent : SlotContentRenderer, NewsFeedPresenter {

    interface Factory {
        fun create(componentContext: ComponentContext): NewsFeedComponent
    }
}
