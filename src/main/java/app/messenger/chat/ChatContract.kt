/*
 * Defines what the chat screen needs from its component: the chat bot flag, text translation,
 * message sending, and ChatState, which describes one render of the screen.
 */
package app.messenger.chat

import androidx.compose.runtime.snapshots.SnapshotStateList
import my.beeline.hub.feature.messenger.api.model.messages.MessengerContact
import my.beeline.hub.feature.messenger.data.model.Message

interface ChatContract {

    val isAiChatBot: Boolean


    /**
     * Defaults describe the first render: isLoading starts true and isConnected false. messages is
     * a Compose SnapshotStateList, so changes to the list itself are observed by Compose.
     */
    data class ChatState(
        val replyMessage: Message? = null,
        val partner: MessengerContact? = null,
        val profileName: String = "",
        val chatBotTitle: String = "",
        val profileStatus: String? = null,
        val messages: SnapshotStateList<Message> = SnapshotStateList(),
        val isLoading: Boolean = true,
        val isConnected: Boolean = false,
        val partnerTyping: String? = null,
        val waitingToConnectText: String? = null,
        val chatBotWelcomeTitle: String = "",
        val chatBotWelcomeSubtitle: String = "",
        val chatBotSamples: List<String> = emptyList(),
    )

    fun translate(value: String): String
    fun sendMessage(message: String, replyTo: String?)
}
