/*
 * Shows rewards as a horizontally scrolling row inside a titled showcase section. It also provides
 * a loading version built from five placeholder tiles. RewardsLayout passes the header to
 * ShowcaseProductLayout and fills its content slot with a LazyRow of RewardItem. A single callback
 * reports both item taps and the show-all action. The placeholder row reuses the same start
 * padding and spacing, so switching from loading to loaded keeps the tiles aligned.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rewards.RewardsContent
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader

/**
 * Gap between neighbouring tiles. It is internal so other files in the module can match it.
 */
internal val LayoutPadding = 12.dp
private val previewContent = RewardsContent(
    header = LayoutHeader("Награды", true, "Все"),
    items = List(5) { PreviewReward }
)

@Composable
fun RewardsLayout(
    content: RewardsContent,
    onItemClick: (Any) -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty list renders nothing, not even the header, instead of an empty section.
    if (content.items.isEmpty()) return

    // onItemClick takes Any: show-all passes the whole RewardsContent and a tile passes its
    // Reward. The caller must tell the two apart by type.
    ShowcaseProductLayout(
        header = content.header,
        modifier = modifier,
        onShowAllClick = { onItemClick(content) },
        showcaseProductContent = {
            LazyRow(
                contentPadding = PaddingValues(start = ShowcaseProductContent.horizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(LayoutPadding)
            ) {
                // No keys are given, so items are identified by position across recompositions.
                items(content.items) { reward ->
                    RewardItem(
                        reward = reward,
                        onItemClick = { onItemClick(reward) }
                    )
                }
            }
        }
    )
}

@Composable
fun RewardsShimmerLayout(modifier: Modifier = Modifier) {
    // A plain Row is enough because the count is fixed. horizontalScroll with enabled = false lets
    // the row measure wider than the screen without being squeezed, while blocking user scrolling.
    ShowcaseProductLayoutShimmer(
        modifier = modifier,
        showcaseProductContent = {
            Row(
                modifier = Modifier
                    .padding(start = ShowcaseProductContent.horizontalPadding)
                    .horizontalScroll(rememberScrollState(), enabled = false),
                horizontalArrangement = Arrangement.spacedBy(LayoutPadding),
                verticalAlignment = Alignment.Top
            ) {
                // Five placeholders; any that do not fit are clipped by the scroll container.
                repeat(5) { RewardShimmerItem() }
            }
        }
    )
}
