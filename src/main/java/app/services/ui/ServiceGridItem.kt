/*
 * Renders one service tile in a grid, plus its loading placeholder. The tile stacks a rounded 48dp
 * icon square, with an optional colored badge overlaid at its top center, over a title of up to
 * two lines. The placeholder mirrors the same square size and gap with shimmering blocks, so
 * swapping it for the real tile keeps the layout stable.
 */
package app.services.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.services4.Service
import coil.compose.rememberAsyncImagePainter
import designsystem.icon.Icon
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.component.shimmer.shimmer
import app.designsystem.text.Text
import theme.AppTheme

/**
 * Shared by the tile's icon square and the shimmer square so both occupy the same footprint.
 */
private val ItemSize = 48.dp
private val ShimmerWidth = 72.dp

private val ItemSpacing = 4.dp

@Composable
fun ServiceGridItem(
    service: Service,
    onItemClick: () -> Unit,
    modifier: Modifier,
) {
    // The title becomes the accessibility description of the whole column, which is why the images
    // below pass null descriptions.
    Column(
        modifier = modifier.semantics { contentDescription = service.title },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The badge is emitted after the icon square inside this top-centered box, so it draws
        // over the icon's upper edge.
        Box(contentAlignment = Alignment.TopCenter) {
            // Clipping before the background gives the fill the extra-large rounded shape.
            Box(
                modifier = Modifier
                    .clip(AppTheme.shapes.extraLarge)
                    .background(InitiumTheme.colors.backgroundColors.secondary),
            ) {
                // Only this 48dp square carries the click handler; the title below is outside it.
                Box(
                    modifier = Modifier
                        .size(ItemSize)
                        .clickable { onItemClick() },
                    contentAlignment = Alignment.Center,
                ) {
                    // Remote image when present, otherwise the tinted fallback icon
                    if (service.imageUrl.isNotEmpty()) {
                        Image(
                            painter = rememberAsyncImagePainter(service.imageUrl),
                            contentDescription = null,
                            modifier = Modifier.size(ItemSize),
                        )
                    } else {
                        // Fallback when imageUrl is empty: the icon URL is loaded and tinted with
                        // the primary label color.
                        Icon(
                            contentDescription = null,
                            painter = rememberAsyncImagePainter(service.iconUrl),
                            tint = AppTheme.colors.label.primary,
                        )
                    }
                }
            }
            // A badge appears only for non-null, non-empty label text; parseColor throws
            // IllegalArgumentException if labelColor is not a color string it recognizes.
            if (!service.labelText.isNullOrEmpty()) {
                NewLabel(
                    text = service.labelText,
                    color = Color(android.graphics.Color.parseColor(service.labelColor)),
                )
            }
        }
        Spacer(modifier = Modifier.height(ItemSpacing))
        Text(
            text = service.title,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption,
            color = AppTheme.colors.label.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

@Composable
fun ServiceGridShimmerItem(modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(
            modifier =
            Modifier
                .size(ItemSize)
                .clip(InitiumTheme.shapes.extraLarge)
                .shimmer(),
        )
        Spacer(modifier = Modifier.height(ItemSpacing))
        // Stands in for the title as a 72 by 12 dp bar.
        Spacer(
            modifier =
            Modifier
                .size(width = ShimmerWidth, height = 12.dp)
                .shimmer(),
        )
    }
}
