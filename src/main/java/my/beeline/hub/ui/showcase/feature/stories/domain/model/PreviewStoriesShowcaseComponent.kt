package my.beeline.hub.ui.showcase.feature.stories.domain.model

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent

/**
 * Stories block of the previews: shows the given state and ignores clicks.
 */
internal class PreviewStoriesShowcaseComponent(
    state: ShowcaseComponent.State<Stories>,
) : StoriesShowcaseComponent {

    override val state: StateFlow<ShowcaseComponent.State<Stories>> = MutableStateFlow(state)

    override fun onClick(clickData: ClickData) {
        /* no-op */
    }
}
