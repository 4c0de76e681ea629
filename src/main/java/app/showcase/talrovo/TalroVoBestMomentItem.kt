/*
 * Draws one best-moments cell as a fixed-width clickable column. The top of the cell is a cropped,
 * rounded image loaded asynchronously from the highlight's image URL, and below it sits the title
 * in at most two lines. Sizes come from the private constants, and PreviewHighlight supplies
 * sample data.
 */
package app.showcase.talrovo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.sport.model.Highlight
import app.theme.AppTheme
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * The column and the image share this width, so the title wraps within the image's width.
 */
private val ItemWidth = 120.dp

private val ItemHeight = 88.dp

private val ItemPadding = 2.dp

val PreviewHighlight = Highlight(
    "url", "Шайтан - Мадрид", "link"
)

/**
 * Лучшие моменты.
 * Одна ячейка.
 *
 * @param highlight Момент.
 * @param onItemClick Нажатие на ячейку.
 * @param modifier Модификатор.
 */
@Composable
fun TalroVoBestMomentsItem(
    highlight: Highlight, onItemClick: () -> Unit, modifier: Modifier = Modifier,
) {
    // The click modifier sits on the whole column, so tapping either the image or the title
    // triggers onItemClick.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .width(ItemWidth)
            .clickable(onClick = onItemClick)
    ) {
        // Crossfade fades the image in once it loads, and a null contentDescription marks it as
        // decorative for accessibility.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(highlight.imageUrl).crossfade(
                true
            ).build(),
            contentDescription = null,
            modifier = Modifier
                .width(ItemWidth)
                .height(ItemHeight)
                .clip(AppTheme.shapes.medium),
            contentScale = ContentScale.Crop
        )
        // An empty title draws no text at all, so the cell is only as tall as the image.
        if (highlight.title.isNotEmpty()) Text(
            text = highlight.title,
            style = AppTheme.typography.body,
            color = AppTheme.colors.label.primary,
            maxLines = 2,
            modifier = Modifier.padding(top = ItemPadding)
        )
    }
}
