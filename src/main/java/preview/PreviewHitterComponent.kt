/*
 * Feeds a preview a hitter component built around one playlists state; clicks change nothing, so
 * the rendered block stays as constructed.
 */
package preview

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlists
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.hitter.domain.model.HitterShowcaseComponent

/**
 * Hitter block of the previews: shows the given state and ignores clicks.
 */
internal class PreviewHitterComponent(
    state: ShowcaseComponent.State<Playlists>,
) : HitterShowcaseComponent {

    /**
     * Collectors receive the given playlists state at once and never a later value from this
     * class.
     */
    override val state: StateFlow<ShowcaseComponent.State<Playlists>> = MutableStateFlow(state)

    override fun onClick(clickData: ClickData) {
        /* no-op */
    }
}
