/*
 * Supplies previews with a top actions component holding one fixed state; a tap on any action goes
 * to an empty handler, so the block never changes.
 */
package preview

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.topActions.domain.model.TopActions
import my.beeline.hub.ui.showcase.feature.topActions.domain.model.TopActionsShowcaseComponent

/**
 * Top actions block of the previews: shows the given state and ignores clicks.
 */
internal class PreviewTopActionsComponent(
    state: ShowcaseComponent.State<TopActions>,
) : TopActionsShowcaseComponent {

    /**
     * The given top actions are the flow's first and only value from this class.
     */
    override val state: StateFlow<ShowcaseComponent.State<TopActions>> = MutableStateFlow(state)

    override fun onClick(clickData: ClickData) {
        /* no-op */
    }
}
