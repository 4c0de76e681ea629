package services.catalog.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.chatbot.ChatBotLauncher
import services.catalog.presentation.ServicesCatalogState

/**
 * Adds one full-width-less header cell to the grid; it occupies a single grid cell unless a span
 * is given, since item is called without a span argument.
 */
internal fun LazyGridScope.ServicesCatalogHeaderItem(
    state: ServicesCatalogState,
    onChatBotClick: () -> Unit,
) {
    item {
        ChatBotLauncher(
            title = state.headerText,
            icon = { ServicesCatalogHeaderIcon(state) },
            subtitle = state.headerSubtitle,
            onClick = { onChatBotClick() },
            modifier = Modifier.padding(top = 8.dp, bottom = 12.dp),
        )
    }
}
