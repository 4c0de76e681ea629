/*
 * Adds the chat bot launcher as a single grid item, with title and subtitle read from the state.
 */
package services.catalog.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.chatbot.ChatBotLauncher
import showcase.shop.component.ChatBotLauncher.State

internal fun LazyGridScope.ServicesCatalogHeaderItem(
    state: State,
    onChatBotClick: () -> Unit,
) {
    item {
        // The icon lambda is remembered per state, and a click only forwards to onChatBotClick.
        ChatBotLauncher(
            title = state.chatBotTitle,
            icon = { remember(state) { ServicesCatalogLogoLambda(state) }() },
            subtitle = state.chatBotSubtitle,
            onClick = { onChatBotClick() },
            modifier = Modifier.padding(top = 8.dp, bottom = 12.dp),
        )
    }
}
