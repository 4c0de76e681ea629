/*
 * Renders a rewards showcase section: a header over a horizontally scrolling row of reward cards,
 * plus a shimmer variant and previews. The single onItemClick callback receives a ClickData from
 * both the header action and each card. The header action's ClickData carries
 * NavigationSource.ACTION_BUTTON. An empty rewards list renders nothing.
 */
package my.beeline.hub.ui.showcase.feature.rewards.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.design.component.showcase.ShowcaseProductLayout
import my.beeline.hub.design.component.showcase.ShowcaseProductLayoutShimmer
import my.beeline.hub.design.component.showcase.defaultShowcaseLayoutPaddingHorizontal
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.feature.rewards.domain.model.Rewards

/**
 * Gap between neighbouring cards in the row.
 */
internal val rewardsSpacing = 12.dp

@Composable
fun RewardsLayout(
    content: Rewards,
    onItemClick: (ClickData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty list suppresses the whole section, header included, rather than showing a header
    // with no cards.
    if (content.items.isEmpty()) return

    ShowcaseProductLayout(
        header = content.header,
        modifier = modifier,
        onActionClick = { onItemClick(ClickData(content.header.actionLink, source = NavigationSource.ACTION_BUTTON)) },
    ) {
        LazyRow(
            contentPadding = PaddingValues(horizontal = defaultShowcaseLayoutPaddingHorizontal),
            horizontalArrangement = Arrangement.spacedBy(rewardsSpacing),
        ) {
            items(
                items = content.items,
            ) { item ->
                val onItemClickRemembered = remember(onItemClick, item) {
                    RewardClickAction(onItemClick, item)
                }

                RewardItem(
                    reward = item,
                    onItemClick = onItemClickRemembered,
                )
            }
        }
    }
}

@Composable
fun RewardsShimmerLayout(
    modifier: Modifier = Modifier,
) {
    // Loading-state counterpart that takes only a modifier.
    ShowcaseProductLayoutShimmer(
        modifier = modifier,
    ) {
    }
}

/**
 * Preview sample data holding five copies of the same testRewardItem.
 */
val testRewardsItem = Rewards(
    header = LayoutHeader(title = "Награды", isActionButtonExist = true, actionText = "Все"),
    items = List(5) { testRewardItem },
)

@Preview("Light", "Dark")
@Composable
private fun RewardsLayoutPreview() {
    InitiumTheme {
        RewardsLayout(
            content = testRewardsItem,
            onItemClick = { },
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(16.dp),
        )
    }
}

@Preview("Light", "Dark")
@Composable
private fun RewardsShimmerLayoutPreview() {
    InitiumTheme {
        RewardsShimmerLayout(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(16.dp),
        )
    }
}
