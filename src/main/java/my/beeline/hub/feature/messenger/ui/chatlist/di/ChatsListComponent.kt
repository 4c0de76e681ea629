/*
 * Declares what the chat list screen consumes: observable State plus actions to refresh, listen
 * for messages, create a chat and open one.
 */
package my.beeline.hub.feature.messenger.ui.chatlist.di

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.messenger.data.model.MessengerContact

interface ChatsListComponent {
    @Stable
    data class State(
        val list: List<MessengerContact>? = null,
        val isLoading: Boolean = false,
        val isButtonPulsing: Boolean = false
    )

    val state: StateFlow<State>

    fun refresh()
    fun setupMessageListener()
    fun navigateToCreateChat()
    fun onChatClick(contact: MessengerContact)
}
