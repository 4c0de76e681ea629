/*
 * Stands in for the news component in previews: the news data passed in is the one state
 * collectors ever see here.
 */
package preview

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.news.domain.model.NewsData
import my.beeline.hub.ui.showcase.feature.news.domain.model.NewsShowcaseComponent

/**
 * News block of the previews: shows the given state and ignores clicks.
 */
internal class PreviewNewsShowcaseComponent(
    state: ShowcaseComponent.State<NewsData>,
) : NewsShowcaseComponent {

    /**
     * Typed as StateFlow, so callers of this property get no setter for a new value.
     */
    override val state: StateFlow<ShowcaseComponent.State<NewsData>> = MutableStateFlow(state)

    override fun onClick(clickData: ClickData) {
        /* no-op */
    }
}
