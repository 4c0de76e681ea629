/*
 * Draws a clickable credit card row and a shimmer placeholder of roughly the same size for
 * loading. The card paints a diagonal gradient from the credit's colours, with title, subtitle and
 * label text on the left and an image on the right. Colours for the label come from a button
 * colour set chosen by the credit's button type. Line counts reported by text layout feed back
 * into the next composition to decide whether the label is shown.
 */
package credit.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme2.BrushStyle
import brush.styledBackground
import designsystem.buttons.DefaultInitiumButtonColors
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import coil.compose.AsyncImage
import app.credit.Credit
import placeholder.ShimmerPlaceholder
import my.beeline.hub.designsystem.component.shimmer.shimmer
import app.designsystem.text.Text
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun CreditLayout(
    content: Credit,
    onItemClick: (Credit) -> Unit,
    modifier: Modifier = Modifier
) {
    // Both counts start at 0, so the first composition always shows the label; after layout
    // reports real counts, a recomposition may drop it.
    val titleLineCount = remember { mutableIntStateOf(0) }
    val subtitleLineCount = remember { mutableIntStateOf(0) }
    // gradientColors must hold at least one colour, since first() throws on an empty list; with
    // one colour the card is solid. The gradient runs from bottom-left to top-right, and the first
    // colour fills everything before the 0.6 stop.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .background(
                brush = Brush.linearGradient(
                    0.6f to content.gradientColors.first(),
                    1f to content.gradientColors.last(),
                    start = Offset(0f, Float.POSITIVE_INFINITY),
                    end = Offset(Float.POSITIVE_INFINITY, 0f)
                ),
                shape = InitiumTheme.shapes.medium
            )
            .clip(InitiumTheme.shapes.medium)
            .clickable { onItemClick(content) },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 2f against the image's 1f gives the text column two thirds of the row width and
        // the image one third.
        Column(
            modifier = Modifier
                .weight(2f)
                .padding(start = ContentPadding, top = ContentPadding, bottom = ContentPadding)
        ) {
            Text(
                text = content.title,
                color = content.titleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                onTextLayout = { titleLineCount.intValue = it.lineCount },
                style = InitiumTheme.typography.headline
            )
            // An empty subtitle is not laid out, so its count keeps its last stored value instead
            // of being reset.
            if (content.subtitle.isNotEmpty()) {
                Text(
                    text = content.subtitle,
                    modifier = Modifier.padding(top = 2.dp),
                    color = content.subtitleColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    onTextLayout = { subtitleLineCount.intValue = it.lineCount },
                    style = InitiumTheme.typography.body1
                )
            }
            val titleLines = titleLineCount.intValue
            val subtitleLines = subtitleLineCount.intValue
            // The label is left out for these title/subtitle line count combinations
            if (!(titleLines == 2 && subtitleLines in 2..3) && !(titleLines == 1 && subtitleLines == 3)) {
                // The label reuses the colour set picked for content.buttonType, reading its
                // background and content values with true passed to each.
                val decoration = getDecoration(content.buttonType)
                val background = decoration.background(true).value
                val contentColor = decoration.content(true).value
                Text(
                    text = content.label,
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .clip(InitiumTheme.shapes.small)
                        .styledBackground(background)
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    color = contentColor,
                    style = InitiumTheme.typography.caption
                )
            }
        }

        AsyncImage(
            model = content.image,
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .height(116.dp)
        )
    }
}

/**
 * WHITE pairs the inverse primary background with primary button text, BLACK pairs the primary
 * background with inverse button text, and YELLOW keeps the library's default colours.
 */
@Composable
private fun getDecoration(buttonType: Credit.ButtonType): DefaultInitiumButtonColors =
    when (buttonType) {
        Credit.ButtonType.WHITE -> InitiumButtonDefaults.colors(
            BrushStyle.Solid(InitiumTheme.colors.inverse.background.primary.base),
            InitiumTheme.colors.text.button.primary
        )

        Credit.ButtonType.BLACK -> InitiumButtonDefaults.colors(
            BrushStyle.Solid(InitiumTheme.colors.backgroundColors.primary.base),
            InitiumTheme.colors.text.button.inverse
        )

        Credit.ButtonType.YELLOW -> InitiumButtonDefaults.colors()
    }

@Composable
fun CreditShimmerLayout(modifier: Modifier = Modifier) {
    // The 16.dp padding is applied on all four sides around a 118.dp tall shimmer block.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(ShimmerHeight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ShimmerPlaceholder(
            Modifier
                .fillMaxWidth()
                .height(118.dp)
                .clip(InitiumTheme.shapes.medium)
                .shimmer()
        )
    }
}

/**
 * Applied only at the start, top and bottom of the text column; the end side meets the image
 * directly.
 */
private val ContentPadding = 12.dp
private val ShimmerHeight = 16.dp

private val gradientStops = listOf(
    Color(0xFF000000),
    Color(0xFF414D70)
)
