/*
 * Shows a channel list as a horizontally scrolling row of ChannelItem cards inside
 * ShowcaseProductLayout, whose header click goes through an ActionCallback built from the same
 * click handler and content. ChannelsShimmerLayout is the loading form, with three placeholder
 * cards in the shimmer wrapper. previewContent pairs a collapsible header with three copies of the
 * sample channel.
 */
package briretec

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.repository.bindings.ActionCallback
import showcase3.ShowcaseProductLayout
import showcase3.ShowcaseProductLayoutShimmer
import showcase3.defaultSpacing
import showcase3.horizontalPadding
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.coredata.models.showcase.ui.briretec.Channel
import my.beeline.hub.coredata.models.showcase.ui.briretec.Channels

/**
 * Gap between neighbouring cards in both the real and shimmer rows.
 */
private val sectionPadding = 12.dp
private val previewContent = Channels(
    header = LayoutHeader(
        title = "Бесплатные телеканалы",
        collapsible = true,
        showAll = "Все",
        id = "123"
    ), items = List(3) {
        previewChannel
    }
)

@Composable
internal fun ChannelsLayout(
    content: Channels,
    onItemClick: (Channel) -> Unit,
    modifier: Modifier = Modifier,
    spacing: Dp = defaultSpacing
) {
    // An empty list renders nothing, header included, rather than an empty section.
    if (content.items.isEmpty()) return

    // Keyed on both inputs, so the callback object is rebuilt only when the handler or the content
    // changes, not on every recomposition.
    val onHeaderClick = remember(onItemClick, content) { ActionCallback(onItemClick, 3, content) }
    ShowcaseProductLayout(header = content.header,
        onHeaderClick = onHeaderClick,
        modifier = modifier,
        spacing = spacing,
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(sectionPadding),
                modifier = Modifier
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = horizontalPadding),
                verticalAlignment = Alignment.Top
            ) {
                // Each card gets its own lambda capturing its item, so a tap reports that exact
                // channel.
                content.items.forEach { item ->
                    ChannelItem(
                        channel = item, onItemClick = { onItemClick(item) }
                    )
                }
            }
        })
}

@Composable
internal fun ChannelsShimmerLayout(
    modifier: Modifier = Modifier,
    spacing: Dp = defaultSpacing
) {
    // The row has start padding only, so the placeholders run to the right edge.
    ShowcaseProductLayoutShimmer(
        modifier = modifier,
        spacing = spacing,
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(sectionPadding),
                modifier = D6.a_2.r(
                    Modifier.padding(start = horizontalPadding),
                    D6.a_2.q(),
                    false
                ),
                verticalAlignment = Alignment.Top
            ) {
                // Always three placeholders, whatever the number of channels that later load.
                repeat(3) {
                    ChannelShimmerItem()
                }
            }
        },
    )
}
