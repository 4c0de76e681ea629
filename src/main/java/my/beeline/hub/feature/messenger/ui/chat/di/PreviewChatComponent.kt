/*
 * Supplies a no-op chat component for previews: state starts not loading, the partner jid is
 * empty, there are no messages, each action does nothing, and getString returns the key itself so
 * labels show their keys.
 */
package my.beeline.hub.feature.messenger.ui.chat.di

import kotlinx.coroutines.flow.MutableStateFlow
import my.beeline.hub.feature.messenger.data.model.Message

internal class PreviewChatComponent : ChatComponent {
    override val state = MutableStateFlow(ChatComponent.State(isLoading = false))
    override val partnerJid: String? = ""
    override val messagesList: List<Message> = emptyList()

    override fun sendTextMessage(message: String, replyMessageId: String?) = Unit
    override fun setupPartner() = Unit
    override fun navigateToPartnerProfile() = Unit
    override fun onReply(messageId: String) = Unit
    override fun getString(key: String): String = key
    override fun onClearReply() = Unit
}
