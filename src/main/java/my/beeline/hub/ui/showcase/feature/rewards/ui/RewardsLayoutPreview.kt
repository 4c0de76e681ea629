/*
 * Shows RewardsLayout filled from testRewardsItem, with clicks ignored, as a showcase preview.
 */
package my.beeline.hub.ui.showcase.feature.rewards.ui

import androidx.compose.runtime.Composable

private object RewardsLayoutPreview : ShowcasePreview() {
    override val content = @Composable {
        RewardsLayout(testRewardsItem, onItemClick = {})
    }
}
