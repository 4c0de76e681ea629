/*
 * Draws one playlist tile for a horizontal showcase row, and a shimmer placeholder of the same
 * shape for loading. The tile is a 120dp-wide column: a cropped square image, a one-line title and
 * a fixed caption, with the whole column as a single click target. The placeholder repeats that
 * geometry with a shimmering box and two bars. samplePlaylist holds fixed values that
 * PlaylistsLayoutKt reuses to build its sample list.
 */
package app.playlists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.R
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlist
import theme.AppTheme

object PlaylistItemKt {
    /**
     * The column is itemSize wide and the image is imageSize square, so equal values keep the
     * image flush with the text under it.
     */
    private val itemSize = 120.dp
    private val imageSize = 120.dp
    private val verticalSpacing = 2.dp
    private val shimmerSpacing = 16.dp

    /**
     * These are placeholder values, not real content.
     */
    val samplePlaylist = Playlist(
        id = "123",
        title = "Хип-хоп-хит",
        imageUrl = "123",
        link = "123",
    )

    @Composable
    fun showPlaylistItem(
        playlist: Playlist,
        onItemClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The caller's modifier comes first, then the fixed width, then clickable, so image and
        // both texts share one tap area that calls onItemClick.
        Column(
            modifier = modifier
                .width(itemSize)
                .clickable { onItemClick() },
        ) {
            // Crop fills the 120dp square and cuts off whatever overflows, and the clip then
            // rounds the corners with the theme's medium shape. A null contentDescription means
            // screen readers do not describe the image.
            AsyncImage(
                model = playlist.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(imageSize)
                    .clip(AppTheme.shapes.medium),
                contentScale = ContentScale.Crop
            )
            // Long titles stay on one line and end in an ellipsis at the 120dp width.
            Text(
                text = playlist.title,
                modifier = Modifier
                    .padding(top = verticalSpacing),
                color = AppTheme.colors.label.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.subtitle
            )
            // This caption is the same string resource for every playlist and does not come from
            // the playlist data.
            Text(
                text = stringResource(R.string.showcase_playlist_items_title),
                modifier = Modifier
                    .padding(top = verticalSpacing),
                color = AppTheme.colors.label.secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.caption
            )
        }
    }

    @Composable
    fun showShimmerItem(modifier: Modifier = Modifier) {
        // The placeholder keeps the real tile's width and image size, so the row does not jump
        // when the data arrives.
        Column(
            modifier = modifier
                .width(itemSize)
        ) {
            Box(
                modifier = Modifier.size(imageSize).shimmer()
            )
            // Padding comes before height in the chain, so the 6dp gap sits above the 16dp bar and
            // is not part of it.
            Spacer(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .shimmer()
                    .fillMaxWidth()
                    .height(shimmerSpacing)
            )
            // The second bar stands in for the caption line and sits 4dp below the first.
            Spacer(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .shimmer()
                    .fillMaxWidth()
                    .height(shimmerSpacing)
            )
        }
    }
}
