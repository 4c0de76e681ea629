/*
 * Lets a preview render the movies block from a single movies state, with no view model or network
 * behind it.
 */
package preview

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movies
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.movies.domain.model.MoviesShowcaseComponent

/**
 * Movies block of the previews: shows the given state and ignores clicks.
 */
internal class PreviewMoviesComponent(
    state: ShowcaseComponent.State<Movies>,
) : MoviesShowcaseComponent {

    /**
     * Starts at the passed state, which this class never replaces.
     */
    override val state: StateFlow<ShowcaseComponent.State<Movies>> = MutableStateFlow(state)

    override fun onClick(clickData: ClickData) {
        /* no-op */
    }
}
