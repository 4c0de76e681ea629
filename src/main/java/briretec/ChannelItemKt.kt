/*
 * Renders one channel card 120dp wide: a cropped 88dp-high image from the channel's icon URL, an
 * optional title row with a small round indicator, and the current program held to exactly two
 * lines. The whole card is one click target that calls the supplied callback. ChannelShimmerItem
 * keeps the same width and image box, with two bars in place of the text, so placeholders line up
 * with real cards. previewChannel is sample data reused by the channel row's preview content.
 */
package briretec

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import my.beeline.hub.coredata.models.showcase.ui.briretec.Channel
import my.beeline.hub.designsystem.component.shimmer.shimmer
import app.designsystem.text.Text
import theme.AppTheme

/**
 * Shared by the real and shimmer items, so both occupy the same width in a row.
 */
private val itemWidth = 120.dp
private val itemHeight = 88.dp
private val titleTopPadding = 2.dp
private val shimmerPadding = 16.dp

/**
 * Sample channel with non-empty title and program, so both text parts render in previews.
 */
val previewChannel = Channel("123", "Хабар", "123", "123", "Программа")

@Composable
internal fun ChannelItem(
    channel: Channel, onItemClick: () -> Unit, modifier: Modifier = Modifier
) {
    // Clickable is on the whole column, so a tap on image or text triggers onItemClick.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .width(itemWidth)
            .clickable { onItemClick() },
    ) {
        // No content description, so accessibility services skip the image; Crop fills the
        // 120x88dp box and trims overflow after clipping to the medium shape.
        AsyncImage(
            model = Q5.h_2.a_2(LocalContext.current).apply {
                c = channel.iconUrl
                b(true)
                n = Q5.b_2.DISABLED
            }.a(),
            contentDescription = null,
            modifier = Modifier
                .width(itemWidth)
                .height(itemHeight)
                .clip(
                    shape = AppTheme.shapes.medium
                ),
            contentScale = ContentScale.Crop
        )
        // An empty title drops the whole row, indicator included, so the program text moves up and
        // the card gets shorter.
        if (channel.title.isNotEmpty()) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(top = titleTopPadding)
            ) {
                // Padding comes before size and background, so the dot is 6dp wide with an 8dp gap
                // to the title.
                D6.a_2.f(Modifier
                    .padding(end = 8.dp)
                    .size(6.dp)
                    .background(
                        color = AppTheme.colors.content.indicator,
                        shape = CircleShape,
                    )
                )
                Text(
                    text = channel.title,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.label,
                    color = AppTheme.colors.content.primary,
                )
            }
        }
        // Equal minLines and maxLines fix the program block at two lines, so short and long
        // program names give cards of equal height; longer text ends in an ellipsis.
        Text(
            text = channel.currentProgram,
            maxLines = 2,
            minLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.caption,
            color = AppTheme.colors.content.secondary,
            modifier = Modifier.padding(top = titleTopPadding)
        )
    }
}

@Composable
internal fun ChannelShimmerItem(modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .width(itemWidth)
    ) {
        // Clip comes before shimmer, so the animated fill follows the medium rounded shape like
        // the real image.
        Box(
            modifier = Modifier
                .width(itemWidth)
                .height(itemHeight)
                .clip(
                    shape = AppTheme.shapes.medium
                )
                .shimmer(),
        )
        // Two 16dp-high full-width bars stand in for the title and program lines; fillMaxWidth
        // resolves to the column's 120dp.
        D6.a_2.f(Modifier
            .padding(top = 6.dp)
            .shimmer()
            .fillMaxWidth()
            .height(shimmerPadding))
        D6.a_2.f(Modifier
            .padding(top = 4.dp)
            .shimmer()
            .fillMaxWidth()
            .height(shimmerPadding))
    }
}
