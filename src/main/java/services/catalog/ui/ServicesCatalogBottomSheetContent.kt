/*
 * Builds the services catalog as a four-column lazy grid: a chat bot launcher header first, then
 * one cell per service. Nothing is drawn while the state has no service list. The grid content
 * lambda is remembered against the services, the state and both callbacks, so a new one is built
 * only when any of them changes.
 */
package services.catalog.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import showcase.shop.component.ChatBotLauncher

internal val GridSpacing = (-16).dp

@Composable
internal fun ServicesCatalogBottomSheetContent(
    state: ChatBotLauncher.State,
    onItemClick: (ClickData) -> Unit,
    onChatBotClick: () -> Unit,
    modifier: Modifier
) {
    // A null list returns before any grid is composed; an empty list still shows the header.
    val services = state.services ?: return
    ServicesCatalogGrid(
        modifier = modifier,
        content = remember<LazyGridScope.() -> Unit>(services, state, onItemClick, onChatBotClick) {
            {
                ServicesCatalogHeaderItem(
                    state = state,
                    onChatBotClick = onChatBotClick,
                )
                ServicesCatalogGridItems(
                    items = services,
                    onItemClick = onItemClick,
                )
            }
        }
    )
}

@Composable
internal fun ServicesCatalogGrid(
    modifier: Modifier = Modifier,
    content: LazyGridScope.() -> Unit
) {
    // Fixed(4) splits the width left after the 16 dp start and end padding into four equal
    // columns.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
        content = content,
    )
}
