/*
 * Renders a horizontally scrolling showcase section of channel cards under a header, and a
 * placeholder version to show while that data is not yet available. ChannelsLayout places a lazy
 * row inside ShowcaseProductLayout and turns taps on the header action and on each card into
 * ClickData for one caller callback. ChannelsShimmerLayout draws a fixed row of shimmer cards with
 * the same spacing and start inset. A static sample Channels value feeds the previews and is also
 * returned by getTestChannelsItem.
 */
package my.beeline.hub.design.component.showcase.briretec

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.coredata.models.showcase.ui.briretec.Channels
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.design.component.showcase.ShowcaseProductLayout
import my.beeline.hub.design.component.showcase.ShowcaseProductLayoutShimmer
import my.beeline.hub.design.component.showcase.defaultShowcaseLayoutPaddingHorizontal
import my.beeline.hub.design.component.showcase.defaultShowcaseLayoutPaddingVertical
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Both the loaded row and the shimmer row use this gap, so the placeholders line up with the real
 * cards.
 */
private val itemSpacing = 12.dp

/**
 * The sample holds three copies of the same testChannelItem, so the preview shows three identical
 * cards.
 */
private val testChannels = Channels(
    header = LayoutHeader(
        "Бесплатные телеканалы",
        true,
        "Все",
        "123",
    ),
    items = List(3) { testChannelItem },
)

@Composable
fun ChannelsLayout(
    content: Channels,
    onItemClick: (ClickData) -> Unit,
    modifier: Modifier = Modifier,
    paddingVertical: Dp = defaultShowcaseLayoutPaddingVertical,
) {
    // An empty list draws nothing, not even the header, so the whole section disappears.
    if (content.items.isEmpty()) return
    ShowcaseProductLayout(
        header = content.header,
        modifier = modifier,
        paddingVertical = paddingVertical,
        onActionClick = {
            onItemClick(
                ClickData(
                    url = content.header.actionLink,
                    source = NavigationSource.ACTION_BUTTON
                )
            )
        }
    ) {
        // Horizontal contentPadding insets the first and last cards while letting the cards scroll
        // under the edges.
        LazyRow(
            contentPadding = PaddingValues(horizontal = defaultShowcaseLayoutPaddingHorizontal),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        ) {
            // Header arrow and item taps share one callback; the navigation source (ACTION_BUTTON
            // versus PRODUCT_ITEM) is what tells them apart downstream.
            items(content.items) { item ->
                ChannelItem(
                    channel = item,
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
}

@Composable
fun ChannelsShimmerLayout(
    modifier: Modifier = Modifier,
    paddingVertical: Dp = defaultShowcaseLayoutPaddingVertical,
    mockingFigmaOnlyItems: Boolean = false,
) {
    ShowcaseProductLayoutShimmer(
        modifier = modifier,
        paddingVertical = paddingVertical,
    ) {
        // The start padding sits outside horizontalScroll, so that inset stays fixed instead of
        // scrolling away with the items.
        Row(
            modifier = Modifier
                .padding(start = defaultShowcaseLayoutPaddingHorizontal)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing)
        ) {
            // The shimmer receives no data, so it always shows exactly three placeholders whatever
            // the real item count.
            repeat(3) {
                ChannelShimmerItem()
            }
        }
    }
}

/**
 * Wraps the layout in InitiumTheme so the preview picks up the design-system styling.
 */
@Preview
@Composable
private fun ChannelsLayoutPreview() {
    InitiumTheme {
        ChannelsLayout(
            content = getTestChannelsItem(),
            onItemClick = {},
        )
    }
}

@Preview
@Composable
private fun ChannelsShimmerLayoutPreview() {
    InitiumTheme {
        ChannelsShimmerLayout()
    }
}

/**
 * Returns the same shared sample instance on every call.
 */
fun getTestChannelsItem(): Channels = testChannels
