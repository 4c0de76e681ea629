/*
 * Shows RewardsShimmerLayout, which takes no arguments, as a showcase preview.
 */
package my.beeline.hub.ui.showcase.feature.rewards.ui

import androidx.compose.runtime.Composable

private object RewardsShimmerLayoutPreview : ShowcasePreview() {
    override val content = @Composable {
        RewardsShimmerLayout()
    }
}
