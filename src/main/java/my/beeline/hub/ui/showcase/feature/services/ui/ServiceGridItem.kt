/*
 * Draws one tile of a services grid: a tappable rounded icon square whose image is loaded
 * asynchronously from the service's image URL, an optional label laid over the tile's top edge,
 * and the centred title below. A matching shimmer placeholder reuses the same icon size and gap,
 * so loading and loaded tiles line up in the grid. Previews show the tile with and without a
 * label, and the placeholder.
 */
package my.beeline.hub.ui.showcase.feature.services.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.feature.services.domain.model.Service
import my.beeline.hub.ui.showcase.feature.services.domain.model.createTestServiceItem

private val IconSize = 48.dp
private val VerticalGap = 4.dp
/**
 * The shimmer title bar is 24dp wider than the icon, so 48 + 24 = 72dp.
 */
private val ShimmerWidth = IconSize + 24.dp

@Composable
internal fun ServiceGridItem(service: Service, onItemClick: () -> Unit, modifier: Modifier = Modifier) {
    // Bottom arrangement packs the content at the bottom when the caller gives the column extra
    // height.
    Column(verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier) {
        // TopCenter makes the label centred horizontally and aligned to the top edge of the icon
        // tile.
        Box(contentAlignment = Alignment.TopCenter) {
            Box(modifier = Modifier.clip(InitiumTheme.shapes.medium).background(InitiumTheme.colors.surfaceColors.onPrimary)) {
                // The click is attached to the 48dp icon square only, so tapping the title does
                // nothing.
                Box(
                    modifier = Modifier.size(IconSize).clickable { onItemClick() },
                    contentAlignment = Alignment.Center,
                ) {
                    // The tint recolours the loaded image to the primary text colour, replacing
                    // its own colours.
                    Icon(rememberAsyncImagePainter(service.imageUrl), contentDescription = null, tint = InitiumTheme.colors.textColors.primary)
                }
            }
            // The label overlays the top of the icon tile
            if (!service.labelText.isNullOrEmpty()) {
                NewLabel(service.labelText)
            }
        }
        Spacer(Modifier.height(VerticalGap))
        Text(
            text = service.title,
            color = InitiumTheme.colors.textColors.primary,
            textAlign = TextAlign.Center,
            style = InitiumTheme.typography.caption,
        )
    }
}

@Composable
internal fun ServiceGridShimmerItem(modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // Clipping before the shimmer keeps the shimmer inside the same rounded shape as the real
        // tile.
        Spacer(Modifier.size(IconSize).clip(InitiumTheme.shapes.medium).shimmer())
        Spacer(Modifier.height(VerticalGap))
        // A 72dp by 12dp bar takes the title's place while loading.
        Spacer(Modifier.size(ShimmerWidth, 12.dp).shimmer())
    }
}

@Preview
@Composable
private fun ServiceGridItemPreview() {
    InitiumTheme {
        ServiceGridItem(
            service = createTestServiceItem(
                title = "Service",
                labelText = null,
            ),
            onItemClick = {},
        )
    }
}

@Preview
@Composable
private fun ServiceGridItemLabelPreview() {
    InitiumTheme {
        ServiceGridItem(
            service = createTestServiceItem(
                title = "Service",
                labelText = "New",
            ),
            onItemClick = {},
        )
    }
}

/**
 * The placeholder preview needs no service data.
 */
@Preview
@Composable
private fun ServiceGridSimmerItemPreview() {
    InitiumTheme {
        ServiceGridShimmerItem()
    }
}
