/*
 * Gives previews a credit component whose flow holds only the state it was built with; no method
 * emits a new one.
 */
package preview

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.credit.domain.model.Credit
import my.beeline.hub.ui.showcase.feature.credit.domain.model.CreditShowcaseComponent

/**
 * Credit block of the previews: shows the given state and ignores clicks.
 */
internal class CreditComponentStub(
    state: ShowcaseComponent.State<Credit>,
) : CreditShowcaseComponent {

    /**
     * Exposed only as a read-only StateFlow, so nothing outside can push a new credit state
     * through it.
     */
    override val state: StateFlow<ShowcaseComponent.State<Credit>> = MutableStateFlow(state)

    override fun onClick(clickData: ClickData) {
        /* no-op */
    }
}
