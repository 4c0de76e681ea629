/*
 * A fixed rewards component for previews: the state given at construction is wrapped once in a
 * flow, and clicks do nothing.
 */
package showcase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent
import my.beeline.hub.ui.showcase.feature.rewards.domain.model.Rewards
import my.beeline.hub.ui.showcase.feature.rewards.domain.model.RewardsShowcaseComponent

/**
 * Rewards block of the previews: shows the given state and ignores clicks.
 */
internal class StateComponent(
    state: ShowcaseComponent.State<Rewards>,
) : RewardsShowcaseComponent {

    /**
     * Nothing writes to this flow afterwards, so every collector sees only the constructor's
     * state.
     */
    override val state: StateFlow<ShowcaseComponent.State<Rewards>> = MutableStateFlow(state)

    override fun onClick(clickData: ClickData) {
        /* no-op */
    }
}
