/*
 * Renders a titled showcase block with a horizontally scrolling row of playlist cards, turning
 * both the header action and each card tap into ClickData passed to one callback. Nothing is drawn
 * when the playlist list is empty. A shimmer variant shows a placeholder row while content loads,
 * and previews render both inside the app theme.
 */
package my.beeline.hub.design.component.showcase.hitter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlists
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.design.component.showcase.ShowcaseProductLayout
import my.beeline.hub.design.component.showcase.ShowcaseProductLayoutShimmer
import my.beeline.hub.design.component.showcase.defaultShowcaseLayoutPaddingHorizontal
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun PlaylistsLayout(
    content: Playlists,
    onItemClick: (ClickData) -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning early also drops the header, so an empty section takes no space at all.
    if (content.items.isEmpty()) return
    ShowcaseProductLayout(
        header = content.header,
        modifier = modifier,
        onActionClick = {
            ClickData(content.header.actionLink, NavigationSource.ACTION_BUTTON).let(onItemClick)
        }
    ) {
        LazyRow(
            contentPadding = PaddingValues(horizontal = defaultShowcaseLayoutPaddingHorizontal),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing)
        ) {
            // Each card reports its own link and id tagged PRODUCT_ITEM, so the caller can tell
            // card taps apart from the header action.
            items(content.items) { item ->
                PlaylistItem(
                    playlist = item,
                    onItemClick = {
                        ClickData(item.link, NavigationSource.PRODUCT_ITEM, item.id)
                            .let(onItemClick)
                    },
                )
            }
        }
    }
}

@Composable
fun PlaylistsShimmerLayout(modifier: Modifier = Modifier) {
    ShowcaseProductLayoutShimmer(modifier) {
        PlaylistShimmerItem()
    }
}

@Preview
@Composable
private fun PlaylistsLayoutPreview() {
    InitiumTheme {
        PlaylistsLayout(content = testPlaylistsItem, onItemClick = {})
    }
}

@Preview
@Composable
private fun PlaylistsShimmerLayoutPreview() {
    InitiumTheme {
        PlaylistsShimmerLayout()
    }
}

/**
 * Gap between neighbouring cards; the row's outer edges get the horizontal content padding
 * instead.
 */
internal val itemSpacing = 16.dp

/**
 * Preview sample holding three entries that are all the same testPlaylistItem object.
 */
val testPlaylistsItem: Playlists = Playlists(
    header = LayoutHeader("Твой плейлист от hitter 🎵", false),
    items = List(3) { testPlaylistItem }
)
