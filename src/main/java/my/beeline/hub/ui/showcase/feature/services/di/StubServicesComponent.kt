/*
 * Lets a preview render the services block from a prepared state, without a loader or router
 * behind it.
 */
package my.beeline.hub.ui.showcase.feature.services.di

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.services.domain.model.Services
import my.beeline.hub.ui.showcase.feature.services.domain.model.ServicesShowcaseComponent

/**
 * Services block for the previews: holds the given state and ignores clicks.
 */
internal class StubServicesComponent(
    state: ShowcaseComponent.State<Services>,
) : ServicesShowcaseComponent {

    /**
     * Exposed only as a read-only StateFlow, and no reference to the mutable flow is kept, so this
     * state never changes.
     */
    override val state: StateFlow<ShowcaseComponent.State<Services>> = MutableStateFlow(state)

    override fun onClick(clickData: ClickData) {
        /* no-op */
    }
}
