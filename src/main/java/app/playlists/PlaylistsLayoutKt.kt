/*
 * Renders the playlist section of a showcase: a header above a horizontally scrolling lazy row of
 * playlist tiles, or a shimmer version while loading. Taps on the header and on each tile go to
 * one onItemClick callback, which gets the matching ClickData. The loading version lays out three
 * placeholder tiles in a plain row with the same spacing. samplePlaylists is a fixed sample built
 * from PlaylistItemKt.samplePlaylist.
 */
package app.playlists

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
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlists
import showcase.ShowcaseHorizontalPadding
import showcase.ShowcaseLayout
import showcase.ShowcaseShimmerLayout

object PlaylistsLayoutKt {
    /**
     * The real row and the shimmer row share this gap, so the placeholders line up with the tiles
     * that replace them.
     */
    private val itemSpacing = 16.dp

    @Composable
    fun showPlaylists(
        content: Playlists,
        onItemClick: (ClickData?) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Nothing is shown when there are no playlists
        if (content.items.isEmpty()) return
        // The header passes its own clickData and each tile passes its playlist's, so the callback
        // must be ready for either, and for null.
        ShowcaseLayout(
            header = content.header,
            modifier = modifier,
            onHeaderClick = { onItemClick(content.header.clickData) },
        ) {
            // Using contentPadding instead of a padding modifier insets the first tile by
            // ShowcaseHorizontalPadding while still letting tiles scroll through that edge area.
            LazyRow(
                contentPadding = PaddingValues(horizontal = ShowcaseHorizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(itemSpacing),
            ) {
                // No key is given, so tiles are tracked by their position in the list.
                items(content.items) { playlist ->
                    PlaylistItemKt.showPlaylistItem(
                        playlist = playlist,
                        onItemClick = { onItemClick(playlist.clickData) }
                    )
                }
            }
        }
    }

    @Composable
    fun showShimmerLayout(modifier: Modifier = Modifier) {
        ShowcaseShimmerLayout(modifier = modifier) {
            // Placeholder row; scrolling stays disabled while loading
            Row(
                modifier = Modifier
                    .padding(start = ShowcaseHorizontalPadding)
                    .horizontalScroll(rememberScrollState(), enabled = false),
                horizontalArrangement = Arrangement.spacedBy(itemSpacing),
            ) {
                // The count is fixed at three and does not depend on how many playlists will load.
                repeat(3) {
                    PlaylistItemKt.showShimmerItem()
                }
            }
        }
    }

    /**
     * All three items are the same sample instance, so their ids repeat.
     */
    private val samplePlaylists = Playlists(
        header = LayoutHeader(
            name = "Твой плейлист от hitter 🎵",
            showAll = false
        ),
        items = List(3) { PlaylistItemKt.samplePlaylist }
    )
}
