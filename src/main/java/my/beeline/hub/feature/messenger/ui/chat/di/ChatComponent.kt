/*
 * Declares what a chat screen depends on: a state flow holding the reply target, partner, status,
 * messages and loading flag, plus actions for replying, sending text, partner setup, profile
 * navigation and string lookup.
 */
package my.beeline.hub.feature.messenger.ui.chat.di

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.feature.messenger.data.model.Message
import my.beeline.hub.feature.messenger.data.model.MessengerContact

@Stable
internal interface ChatComponent {
    val state: StateFlow<State>
    val partnerJid: String?
    val messagesList: List<Message>

    fun onReply(messageId: String)

    fun sendTextMessage(message: String, replyMessageId: String?)

    fun setupPartner()

    fun navigateToPartnerProfile()

    @Stable
    data class State(
        val replyMessage: Message? = null,
        val partner: MessengerContact? = null,
        val profileStatus: String? = null,
        val messages: SnapshotStateList<Message> = mutableStateListOf(),
        val isLoading: Boolean = true,
    )

    fun getString(key: String): String

    fun onClearReply()
}
