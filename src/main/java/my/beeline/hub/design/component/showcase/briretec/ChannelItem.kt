/*
 * Draws one channel card for a horizontal showcase list, plus a shimmering placeholder of the same
 * width to show while data loads. ChannelItem stacks a cropped icon loaded with Coil, an optional
 * title row with a small dot, and a two-line program caption. ChannelShimmerItem mirrors that
 * stack with shimmer blocks. Both read the same width and image-height values, so changing those
 * keeps the card and its placeholder aligned.
 */
package my.beeline.hub.design.component.showcase.briretec

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

import my.beeline.hub.coredata.models.showcase.ui.briretec.Channel
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Shared by the card and the placeholder, so both take the same 120 by 88 dp image area.
 */
private val itemWidth = 120.dp
private val itemHeight = 88.dp
private val titleTopPadding = 2.dp

private val spacerHeight = 16.dp


/**
 * The clickable sits on the whole column, so a tap on the image or on either text calls
 * onItemClick.
 */
@Composable
fun ChannelItem(
    channel: Channel,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .width(itemWidth)
            .clickable { onItemClick() }
    ) {
        // With memory caching disabled, the icon is never read from or kept in Coil's memory
        // cache. Crop fills the 120 by 88 dp box and trims the overflow.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(channel.iconUrl)
                .crossfade(true)
                .memoryCachePolicy(CachePolicy.DISABLED)
                .build(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .width(itemWidth)
                .height(itemHeight)
                .clip(InitiumTheme.shapes.small)
        )
        // An empty title removes the whole row, dot included, so the caption then sits right under
        // the image.
        val isTitleNotEmpty = channel.title.isNotEmpty()
        if (isTitleNotEmpty) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(top = titleTopPadding)
            ) {
                // The padding comes before size, so the circle stays 6 dp while the spacer takes
                // 14 dp, leaving an 8 dp gap before the title.
                Spacer(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(6.dp)
                        .background(InitiumTheme.colors.textColors.negative, CircleShape)
                )
                Text(
                    text = channel.title,
                    color = InitiumTheme.colors.textColors.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = InitiumTheme.typography.subtitle2Medium
                )
            }
        }
        // Setting minLines and maxLines both to 2 reserves two lines even for a short program
        // name, so cards in a row keep the same height.
        Text(
            text = channel.currentProgram,
            color = InitiumTheme.colors.textColors.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            modifier = Modifier.padding(top = titleTopPadding),
            style = InitiumTheme.typography.caption
        )
    }
}

@Composable
fun ChannelShimmerItem(modifier: Modifier = Modifier, isLast: Boolean = false) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier.width(itemWidth)
    ) {
        // The padding is applied before shimmer, so the 6 dp gap above each bar does not shimmer.
        Box(
            modifier = Modifier
                .width(itemWidth)
                .height(itemHeight)
                .clip(InitiumTheme.shapes.small)
                .shimmer()
        )
        Spacer(
            modifier = Modifier
                .padding(top = 6.dp)
                .shimmer()
                .fillMaxWidth()
                .height(spacerHeight)
        )
        // When isLast is true only one bar is drawn, so the placeholder is 20 dp shorter (4 dp of
        // padding plus the 16 dp bar).
        if (!isLast) {
            Spacer(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .shimmer()
                    .fillMaxWidth()
                    .height(spacerHeight)
            )
        }
    }
}

@Preview
@Composable
private fun ChannelItemPreview() {
    InitiumTheme {
        ChannelItem(channel = testChannelItem, onItemClick = {})
    }
}

@Preview
@Composable
private fun ChannelShimmerItemPreview() {
    InitiumTheme {
        ChannelShimmerItem()
    }
}

/**
 * Sample data for ChannelItemPreview. It is public, so other previews can use it too.
 */
val testChannelItem = Channel("123", "Хабар", "123", "123", "Программа")
