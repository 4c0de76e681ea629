/*
 * Draws one playlist tile for a showcase row, plus a loading placeholder with the same outline.
 * PlaylistItem stacks a square cover image, the playlist title and a localized caption in a
 * fixed-width column, and the whole column reports taps through onItemClick. PlaylistShimmerItem
 * keeps that width and image size and shows two shimmering bars where the text lines would be.
 * Both previews wrap their item in InitiumTheme, which supplies the shapes, colors and typography
 * the items read.
 */
package my.beeline.hub.design.component.showcase.hitter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlist
import my.beeline.hub.design.R
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Width and image size are both 120 dp, so the cover fills the column exactly; both composables
 * share these values, so the placeholder and the loaded tile line up.
 */
private val itemWidth = 120.dp

private val imageSize = 120.dp

private val textTopPadding = 2.dp

private val shimmerSpacing = 16.dp

// Sample playlist shown in the previews.
val testPlaylistItem = Playlist("123", "Хип-хоп-хит", imageUrl = "123", link = "123")

@Composable
fun PlaylistItem(
    playlist: Playlist,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes after width in the chain, so taps anywhere in the 120 dp column, text
    // included, fire onItemClick.
    Column(
        modifier = modifier
            .width(itemWidth)
            .clickable(onClick = onItemClick),
        verticalArrangement = Arrangement.Top
    ) {
        // Crop fills the square and trims any overflow; contentDescription is null, so
        // accessibility services skip the image and rely on the title.
        AsyncImage(
            modifier = Modifier
                .size(imageSize)
                .clip(InitiumTheme.shapes.small),
            model = playlist.imageUrl,
            contentScale = ContentScale.Crop,
            contentDescription = null
        )
        // One line with an ellipsis keeps every tile the same height, however long the title.
        Text(
            modifier = Modifier.padding(top = textTopPadding),
            text = playlist.title,
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.subtitle2Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Text(
            modifier = Modifier.padding(top = textTopPadding),
            text = stringResource(id = R.string.playlist),
            color = InitiumTheme.colors.textColors.secondary,
            style = InitiumTheme.typography.caption,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

@Composable
fun PlaylistShimmerItem(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .width(itemWidth),
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
                .size(imageSize)
                .shimmer()
        )
        // shimmerSpacing is used here as the bar height (16 dp). shimmer comes after the padding
        // in the chain, so it applies only inside the 6 dp top gap.
        Spacer(
            modifier = Modifier
                .padding(top = 6.dp)
                .shimmer()
                .fillMaxWidth()
                .height(shimmerSpacing)
        )
        Spacer(
            modifier = Modifier
                .padding(top = 4.dp)
                .shimmer()
                .fillMaxWidth()
                .height(shimmerSpacing)
        )
    }
}

@Preview
@Composable
private fun PlaylistItemPreview() {
    InitiumTheme {
        PlaylistItem(
            playlist = testPlaylistItem,
            onItemClick = {}
        )
    }
}

@Preview
@Composable
private fun PlaylistShimmerItemPreview() {
    InitiumTheme {
        PlaylistShimmerItem()
    }
}
