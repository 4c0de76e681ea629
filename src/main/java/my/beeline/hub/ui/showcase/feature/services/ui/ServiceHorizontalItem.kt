/*
 * Renders one service as a tappable horizontal row with an icon card, a title with an optional
 * label, and a one-line description. ServiceHorizontalSimmerItem draws a shimmering placeholder
 * with the same icon size and start padding, so a loading row and a loaded row occupy matching
 * space. Both rows share the size constants declared above them, and each row has a preview
 * wrapped in InitiumTheme.
 */
package my.beeline.hub.ui.showcase.feature.services.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.feature.services.domain.model.Service

/**
 * Shared by both rows; changing a value here resizes the real row and its placeholder together.
 */
private val IconSize = 48.dp
private val DescriptionTopSpacing = 4.dp
/**
 * Used only as end padding between the title and the label.
 */
private val TitleBottomSpacing = 4.dp
private val ContentStartPadding = 16.dp

@Composable
fun ServiceHorizontalItem(
    service: Service,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole row is clickable, so a tap on the icon, title or description invokes onItemClick;
    // the caller's modifier is applied before clickable.
    Row(
        modifier = modifier.clickable { onItemClick.invoke() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Card(
            shape = InitiumTheme.shapes.medium,
            backgroundColor = InitiumTheme.colors.surfaceColors.onPrimary,
        ) {
            Box(
                modifier = Modifier.size(IconSize),
                contentAlignment = Alignment.Center,
            ) {
                // The painter loads imageUrl asynchronously and is remembered across
                // recompositions; the primary text tint recolours the image to one colour, and
                // with a null contentDescription accessibility services skip it.
                Icon(
                    painter = rememberAsyncImagePainter(service.imageUrl),
                    contentDescription = null,
                    tint = InitiumTheme.colors.textColors.primary,
                )
            }
        }
        Column(modifier = Modifier.padding(start = ContentStartPadding)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // The title sets no maxLines, so a long title can wrap while the label stays to
                // its right.
                Text(
                    modifier = Modifier.padding(end = TitleBottomSpacing),
                    text = service.title,
                    color = InitiumTheme.colors.textColors.primary,
                    textAlign = TextAlign.Start,
                    style = InitiumTheme.typography.subtitle2Medium,
                )
                // isNullOrEmpty treats null and "" alike, and the smart cast lets labelText be
                // passed as non-null. With "New", as in the preview, the label shows; with null or
                // "", only the title is drawn.
                if (!service.labelText.isNullOrEmpty()) {
                    NewLabel(text = service.labelText)
                }
            }
            // Limited to one line and ending in an ellipsis, so rows keep the same height whatever
            // the description length.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = DescriptionTopSpacing),
                text = service.description,
                color = InitiumTheme.colors.textColors.secondary,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = InitiumTheme.typography.subtitle2,
            )
        }
    }
}

@Preview
@Composable
fun ServiceHorizontalItemPreview() {
    InitiumTheme {
        ServiceHorizontalItem(
            service = Service(
                id = "51",
                imageUrl = "https://i.gyazo.com/e2f7560cf37b79154535577992d3e763.png",
                title = "Какой-то крутой сервис",
                description = "Описание-описание-описание",
                link = "",
                linkType = "",
                analyticsEvent = "",
                labelText = "New",
            ),
            onItemClick = {},
        )
    }
}

/**
 * Placeholder row with no content or click handling, built only from shimmering Spacers.
 */
@Composable
fun ServiceHorizontalSimmerItem(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Stands in for the icon card; clipping to the same medium shape before shimmer keeps the
        // effect inside the rounded corners.
        Spacer(
            modifier = Modifier
                .size(IconSize)
                .clip(InitiumTheme.shapes.medium)
                .shimmer(),
        )
        Column(modifier = Modifier.padding(start = ContentStartPadding)) {
            // Placeholder bar for the title, 12dp high, pushed down by the top padding.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = DescriptionTopSpacing)
                    .size(width = IconSize, height = 12.dp)
                    .shimmer(),
            )
            // Second bar for the description line, with the same sizing as the title bar.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = DescriptionTopSpacing)
                    .size(width = IconSize, height = 12.dp)
                    .shimmer(),
            )
        }
    }
}

@Preview
@Composable
fun ServiceHorizontalSimmerItemPreview() {
    InitiumTheme { ServiceHorizontalSimmerItem() }
}
