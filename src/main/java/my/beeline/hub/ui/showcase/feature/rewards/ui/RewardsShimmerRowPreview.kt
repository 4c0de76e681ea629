/*
 * Shows five RewardShimmerItem placeholders side by side in a horizontally scrollable row, spaced
 * by rewardsSpacing, as a showcase preview.
 */
package my.beeline.hub.ui.showcase.feature.rewards.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.design.component.showcase.defaultShowcaseLayoutPaddingHorizontal

private object RewardsShimmerRowPreview : ShowcasePreview() {
    override val content = @Composable {
        // Padding comes before horizontalScroll, so the scrolling viewport itself is inset at the
        // start and items clip at that inset instead of scrolling into it.
        Row(
            modifier = Modifier
                .padding(start = defaultShowcaseLayoutPaddingHorizontal)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(rewardsSpacing)
        ) {
            repeat(5) { RewardShimmerItem() }
        }
    }
}
