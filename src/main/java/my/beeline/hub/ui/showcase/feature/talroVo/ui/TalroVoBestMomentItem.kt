/*
 * Renders one highlight as a fixed-width, clickable card: an image loaded asynchronously with a
 * crossfade, then an optional title below it. The caller supplies the click handler, and the whole
 * column responds to taps. A preview renders a sample item inside the app theme.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.feature.talroVo.ui.model.Highlight

/**
 * The column and the image share this width, so the title wraps within the image's edges.
 */
private val itemWidth = 120.dp
private val imageHeight = 88.dp
private val titleTopPadding = 2.dp

/**
 * Sample highlight passed to the preview below.
 */
val testItem = Highlight("url", "Шайтан - Мадрид", "link")

@Composable
fun TalroVoBestMomentsItem(
    highlight: Highlight,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Width is set before clickable, so the tap area is the full 120 dp column, covering both
    // image and title.
    Column(
        modifier = modifier
            .width(itemWidth)
            .clickable(onClick = onItemClick),
        verticalArrangement = Arrangement.Top,
    ) {
        // Crop fills the 120×88 box before clipping to the theme's medium shape; the null
        // description leaves the image out of accessibility announcements.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(highlight.imageUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .width(itemWidth)
                .height(imageHeight)
                .clip(InitiumTheme.shapes.medium),
            contentScale = ContentScale.Crop,
        )

        // An empty title drops the Text entirely, leaving only the image. Otherwise, equal min and
        // max lines give every titled item a two-line height, with longer titles ending in an
        // ellipsis.
        if (highlight.title.isNotEmpty()) {
            Text(
                modifier = Modifier.padding(top = titleTopPadding),
                text = highlight.title,
                style = InitiumTheme.typography.caption,
                color = InitiumTheme.colors.textColors.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun TalroVoBestMomentItemPreview() {
    // The theme wrapper is required because the item reads InitiumTheme shapes, typography and
    // colors.
    InitiumTheme {
        TalroVoBestMomentsItem(testItem, {})
    }
}
