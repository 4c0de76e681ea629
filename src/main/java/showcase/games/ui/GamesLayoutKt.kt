/*
 * Renders a titled showcase section with every game as a tile in one horizontally scrolling row,
 * or draws nothing when the list is empty. Tapping any tile or the header action passes the whole
 * Games content to onItemClick, not the tapped item. GamesShimmerLayout supplies the loading
 * version through the shared shimmer layout.
 */
package showcase.games.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import app.games2.Games
import showcase3.ShowcaseProductContent
import my.beeline.hub.design.component.showcase.ShowcaseProductLayoutShimmer

//region Previews
private val previewHeader = LayoutHeader(title = "Игры 🎮", showAllEnabled = true, showAllText = "Все", showAllUrl = "123")

//endregion

val LayoutPadding = 16f
val LayoutSpacing = 12f

@Composable
fun GamesLayout(
    content: Games,
    onItemClick: (Games) -> Unit,
    modifier: Modifier = Modifier
) {
    val items = content.items
    // Returning early also skips the header, so an empty list leaves no empty section on screen.
    if (items.isEmpty()) return

    val itemCount = items.size
    val rows: Int = when (itemCount) {
        in 1..6 -> 1
        else -> 2
    }
    // True when the items do not fit into the visible rows without scrolling
    val isScrollable: Boolean = itemCount > 4 && (itemCount <= 6 || itemCount > 8)

    ShowcaseProductContent(
        header = content.header,
        modifier = modifier,
        onActionClick = {
            onItemClick(content)
        }
    ) {
        // The padding is applied after horizontalScroll, so it sits inside the scrolled content:
        // the first and last tiles are inset by 16 dp, yet tiles scroll out to the row's edges.
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = LayoutPadding.dp)) {
            // Tiles are placed side by side with the Row's default arrangement, which adds no
            // space between them.
            items.forEach { item ->
                GameItem(item, onItemClick = { onItemClick(content) })
            }
        }
    }
}

@Composable
fun GamesShimmerLayout(modifier: Modifier = Modifier) {
    // Passes one GameShimmerItem as the placeholder content of the shared shimmer layout.
    ShowcaseProductLayoutShimmer(modifier) {
        GameShimmerItem()
    }
}
