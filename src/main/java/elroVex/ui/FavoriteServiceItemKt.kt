/*
 * Defines the top action tile, a rounded surface box with a remote icon above a centered title of
 * up to two lines, and its shimmer placeholder. The dp constants are shared, so the placeholder
 * keeps the tile's width and box size and loading does not shift the layout.
 */
@file:JvmName("FavoriteServiceItemKt")

package elroVex.ui

import androidx.compose.foundation.background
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import designsystem.icon.Icon
import app.designsystem.text.Text
import theme.AppTheme
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.TopAction

/**
 * Fixed column width shared by the tile and the placeholder; the parent row's weight does not
 * widen the column beyond it.
 */
private val itemWidth = 82.dp

private val itemHeight = 66.dp

private val iconSize = 56.dp

private val itemSpacing = 4.dp

private val sampleTopAction = TopAction(
    "123",
    "Обмен минут",
    "123",
    "123",
    false,
    "event"
)

@Composable
internal fun FavoriteServiceItem(
    actionItem: TopAction,
    onItemClick: () -> Unit,
    modifier: Modifier
) {
    // The click handler sits on the whole column, so a tap on the title also fires onItemClick.
    Column(
        modifier = modifier
            .width(itemWidth)
            .clickable { onItemClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .clip(AppTheme.shapes.medium)
                .background(AppTheme.colors.surface.on.defaultColor.lvl1),
            contentAlignment = Alignment.TopStart
        ) {
            // The inner box is 66dp wide (itemHeight) and 56dp tall (iconSize); the outer box
            // clips and colors exactly this area.
            Box(
                modifier = Modifier
                    .size(width = itemHeight, height = iconSize)
                    .clickable { onItemClick() },
                contentAlignment = Alignment.Center
            ) {
                // Coil loads iconUrl asynchronously and tints it with the primary label color.
                // contentDescription is null, so the title text is the only readable label.
                Icon(
                    painter = rememberAsyncImagePainter(model = actionItem.iconUrl),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = AppTheme.colors.label.primary
                )
            }
        }
        // Titles longer than two lines are cut with an ellipsis. The top padding adds the 4dp gap
        // below the icon box.
        Text(
            text = actionItem.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = itemSpacing),
            color = AppTheme.colors.label.paragraph,
            style = AppTheme.typography.label,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * The placeholder mirrors the tile: a 66x56dp shimmer box, then a full-width 16dp bar where the
 * title would be.
 */
@Composable
fun TopActionShimmerItem(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.width(width = itemWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(width = itemHeight, height = iconSize)
                .shimmer()
        )
        Spacer(
            modifier = Modifier
                .padding(top = itemSpacing)
                .shimmer()
                .fillMaxWidth()
                .height(height = 16.dp)
        )
    }
}
