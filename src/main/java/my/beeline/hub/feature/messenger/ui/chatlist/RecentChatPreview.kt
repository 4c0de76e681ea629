/*
 * Previews a single recent-chat row built from a hard-coded contact and a click handler that does
 * nothing.
 */
package my.beeline.hub.feature.messenger.ui.chatlist

import androidx.compose.runtime.Composable

import my.beeline.hub.feature.messenger.data.model.MessengerContact

internal object RecentChatPreview {
    internal val instance: @Composable () -> Unit =
        {
            RecentChat(
                contact = MessengerContact(
                    "0",
                    "+7 777 777 77 77",
                    null,
                    null,
                    "Добро пожаловать в Nordtel, здесь будет прописано краткое сообщение",
                    "",
                    11,
                    null,
                    true,
                    "21.02.2022"
                ),
                onItemClick = {}
            )
        }
}
