/*
 * Shows RewardItem built from testRewardItem, with clicks ignored, as a showcase preview.
 */
package my.beeline.hub.ui.showcase.feature.rewards.ui

import androidx.compose.runtime.Composable

private object RewardItemPreview : ShowcasePreview() {
    override val content = @Composable {
        RewardItem(testRewardItem, onItemClick = {})
    }
}
