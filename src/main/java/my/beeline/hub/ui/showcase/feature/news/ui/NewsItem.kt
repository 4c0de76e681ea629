/*
 * Draws a fixed-width, bordered, clickable news card from a NewsItem, plus a shimmer placeholder
 * card with the same width, border and padding. The placeholder's blocks take the slots of the
 * image, title and time row. Both read their colors, shapes and typography from InitiumTheme, so
 * they must be composed inside it, as the previews do. The private size constants are shared so
 * that the real card and the placeholder line up.
 */
package my.beeline.hub.ui.showcase.feature.news.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.feature.news.domain.model.NewsItem

/**
 * With 16dp padding on each side the inner width is 212 - 2 × 16 = 180dp, which equals ImageWidth.
 * The image therefore fills the content width exactly.
 */
private val CardWidth = 212.dp
private val BorderWidth = 2.dp
private val CardPadding = 16.dp
private val ImageWidth = 180.dp
private val ImageHeight = 120.dp
private val TitleTopPadding = 12.dp
private val TimeTopPadding = 14.dp

@Composable
fun NewsItem(item: NewsItem, onItemClick: () -> Unit, modifier: Modifier = Modifier) {
    // Modifier order matters here. The clip comes before clickable, so the press ripple stays
    // inside the rounded shape. Clickable comes before padding, so the padded margin is tappable
    // too.
    Column(
        modifier = modifier
            .width(CardWidth)
            .clip(InitiumTheme.shapes.medium)
            .border(
                width = BorderWidth,
                color = InitiumTheme.colors.borderColors.disabled,
                shape = InitiumTheme.shapes.medium,
            )
            .clickable(onClick = onItemClick)
            .padding(CardPadding),
        verticalArrangement = Arrangement.Top,
    ) {
        // Crop scaling fills the fixed 180×120 box and trims the overflow, so every card keeps the
        // same height up to the title.
        AsyncImage(
            model = item.iconUrl,
            contentDescription = null,
            modifier = Modifier
                .width(ImageWidth)
                .height(ImageHeight)
                .clip(InitiumTheme.shapes.small),
            contentScale = ContentScale.Crop,
        )
        // Titles are capped at three lines with an ellipsis, which keeps card heights bounded.
        Text(
            text = item.title,
            modifier = Modifier.padding(top = TitleTopPadding),
            color = InitiumTheme.colors.textColors.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = InitiumTheme.typography.subtitle1Medium,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = TimeTopPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Copying the value to a local lets it smart-cast to a non-null String after the
            // isNullOrEmpty check. If it is null or empty, the Row still renders empty and keeps
            // its top padding.
            val timeString = item.timeString
            if (!timeString.isNullOrEmpty()) {
                Text(
                    text = timeString,
                    color = InitiumTheme.colors.textColors.secondary,
                    style = InitiumTheme.typography.caption,
                )
            }
        }
    }
}

@Composable
fun NewsShimmerItem(modifier: Modifier = Modifier) {
    // This card has no clip or clickable modifier, so the placeholder does not react to taps.
    Column(
        modifier = modifier
            .width(CardWidth)
            .border(
                width = BorderWidth,
                color = InitiumTheme.colors.borderColors.disabled,
                shape = InitiumTheme.shapes.medium,
            )
            .padding(CardPadding),
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(
            modifier = Modifier
                .width(ImageWidth)
                .height(ImageHeight)
                .shimmer(),
        )
        // Uses a fixed 72dp block instead of measured text, standing in for the title slot.
        Spacer(
            modifier = Modifier
                .padding(top = TitleTopPadding)
                .height(72.dp)
                .fillMaxWidth()
                .shimmer(),
        )
        Spacer(
            modifier = Modifier
                .padding(top = TimeTopPadding)
                .height(16.dp)
                .fillMaxWidth()
                .shimmer(),
        )
    }
}

@Preview
@Composable
private fun NewsItemPreview() {
    InitiumTheme {
        NewsItem(item = testNewsItem, onItemClick = {})
    }
}

@Preview
@Composable
private fun NewsShimmerItemPreview() {
    InitiumTheme {
        NewsShimmerItem()
    }
}

/**
 * Sample data for NewsItemPreview, passed by position.
 */
val testNewsItem = NewsItem(
    "1L",
    "Врач раскрыл фразу для мгновенного приема в больнице",
    "123",
    "123",
    123,
    "10 мин. назад",
)
