package my.beeline.hub.ui.showcase.feature.rewards.ui

import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.ui.showcase.feature.rewards.domain.model.Reward

/**
 * Click on a reward: hands its link and id to the showcase click handler as a product item.
 */
internal class RewardClickAction(
    private val onItemClick: (ClickData) -> Unit,
    private val reward: Reward,
) : () -> Unit {
    override fun invoke() {
        onItemClick(ClickData(reward.link, NavigationSource.PRODUCT_ITEM, reward.id))
    }
}
