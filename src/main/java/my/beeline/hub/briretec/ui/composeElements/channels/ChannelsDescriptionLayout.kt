/*
 * Lays out a column of channel descriptions inside horizontal padding and turns each row's click
 * into a ClickData built from that item's link and id, tagged with the PRODUCT_ITEM navigation
 * source. A shimmer variant draws ten placeholder rows instead. Each row is told whether it is
 * first or last so it can style its ends differently. Both previews wrap their layout in
 * InitiumTheme, and the real one is fed ten generated test items.
 */
package my.beeline.hub.briretec.ui.composeElements.channels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.briretec.models.ChannelsDescriptions
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Shared inset: the real list applies it only horizontally, the shimmer on every side.
 */
private val ContentPadding = 16.dp

val testChannelsDescriptionsItem = ChannelsDescriptions(
    items = List(10) { getTestChannelDescriptionItem() }
)

@Composable
internal fun ChannelsDescriptionsLayout(
    content: ChannelsDescriptions,
    onItemClick: (ClickData) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(horizontal = ContentPadding),
        verticalArrangement = Arrangement.Top
    ) {
        content.items.forEachIndexed { index, item ->
            val isFirst = index == 0
            // A single item is both first and last; an empty list draws no rows and leaves an
            // empty column.
            val isLast = index == content.items.size - 1
            ChannelDescriptionItem(
                modifier = Modifier.padding(top = if (isFirst) 16.dp else 0.dp),
                description = item,
                isFirst = isFirst,
                isLast = isLast,
                onItemClick = {
                    onItemClick(
                        ClickData(
                            url = item.link,
                            source = NavigationSource.PRODUCT_ITEM,
                            id = item.id
                        )
                    )
                }
            )
        }
    }
}

@Preview
@Composable
private fun ChannelsDescriptionsLayoutPreview() {
    InitiumTheme {
        ChannelsDescriptionsLayout(
            content = testChannelsDescriptionsItem,
            onItemClick = {}
        )
    }
}

@Composable
internal fun ChannelsDescriptionsShimmerLayout(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(ContentPadding),
        verticalArrangement = Arrangement.Top
    ) {
        // The last index is hard-coded as 9, so changing the row count here means changing that
        // check too.
        repeat(10) { index ->
            ChannelDescriptionShimmerItem(
                isFirst = index == 0,
                isLast = index == 9
            )
        }
    }
}

@Preview
@Composable
private fun ChannelsDescriptionsShimmerLayoutPreview() {
    InitiumTheme {
        ChannelsDescriptionsShimmerLayout()
    }
}
