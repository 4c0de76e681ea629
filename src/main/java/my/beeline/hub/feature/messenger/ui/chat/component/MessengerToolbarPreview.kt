/*
 * Previews MessengerToolbar with a ChatComponent.State built by hand, so the toolbar renders
 * without the chat's DI component or a live contact.
 */
package my.beeline.hub.feature.messenger.ui.chat.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import my.beeline.hub.feature.messenger.data.model.MessengerContact
import my.beeline.hub.feature.messenger.ui.chat.di.ChatComponent

@CombinedPreviews
@Composable
private fun MessengerToolbarPreview() {
    Box(Modifier.padding(16.dp)) {
        // Only connectedContact and messagesState are set; every other State field keeps its
        // default. The trailing empty lambda fills the toolbar's last function parameter, so its
        // action does nothing.
        MessengerToolbar(
            state = ChatComponent.State(
                connectedContact = MessengerContact(
                    id = "id",
                    number = "+7 (777) 777 77 77",
                    firstName = "Имя",
                    lastName = "Фамилия",
                    onlineStatus = "online",
                ),
                messagesState = "online",
            ),
        ) {}
    }
}
