/*
 * A fixed games component for previews: the constructor's state is wrapped once in a flow, and
 * clicks change nothing.
 */
package showcasegames

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.games.domain.model.Games
import my.beeline.hub.ui.showcase.feature.games.domain.model.GamesShowcaseComponent

/**
 * Games block of the previews: shows the given state and ignores clicks.
 */
internal class PreviewGamesComponent(
    state: ShowcaseComponent.State<Games>,
) : GamesShowcaseComponent {

    /**
     * No code writes to this MutableStateFlow later, so collectors only ever receive the initial
     * state.
     */
    override val state: StateFlow<ShowcaseComponent.State<Games>> = MutableStateFlow(state)

    override fun onClick(clickData: ClickData) {
        /* no-op */
    }
}
