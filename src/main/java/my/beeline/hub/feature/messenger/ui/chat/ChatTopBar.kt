/*
 * Lays out a full-width, vertically centred row with the back button and then MessengerToolbar;
 * the caller supplies both click callbacks and the chat state.
 */
package my.beeline.hub.feature.messenger.ui.chat

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.feature.messenger.ui.chat.component.MessengerToolbar
import my.beeline.hub.feature.messenger.ui.chat.di.ChatComponent

/**
 * The chat's top bar: the back arrow, then the partner's toolbar, which opens the partner's
 * profile.
 */
@Composable
internal fun ChatTopBar(
    state: ChatComponent.State,
    onProfileClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Only the end gets 16dp padding, so the back button sits flush at the start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The button's icon is the ChatScreenArrowBackLambda content, and a tap runs onBackClick.
        IconButton(onClick = onBackClick, content = ChatScreenArrowBackLambda)
        MessengerToolbar(state = state, onToolbarClick = onProfileClick)
    }
}
