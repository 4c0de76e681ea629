/*
 * Opens a conversation with a partner on the IO dispatcher. It turns the address into a jid, loads
 * the partner's profile, reads the stored messages for that jid and converts each to the chat's
 * Message model. It then marks the chat as read and refreshes the unread count. toMessage is
 * public, so other callers converting single messages get the same text, time, sender and status
 * handling as execute.
 */
package my.beeline.hub.feature.messenger.domain

import androidx.core.text.HtmlCompat
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.models.MessageType
import com.talvotra.api.ChatManager
import com.talvotra.api.FlyMessenger
import com.talvotra.api.models.ChatMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.hub.feature.messenger.ChatTimeUtil
import my.beeline.hub.feature.messenger.api.MessengerUnreadService
import my.beeline.hub.feature.messenger.data.model.Message
import my.beeline.hub.feature.messenger.data.model.MessageStatus
import my.beeline.hub.feature.messenger.data.model.MessengerContact

class ConnectToPartnerUseCase(
    private val loadUserProfileUseCase: LoadUserProfileUseCase,
    private val messengerUnreadServiceImpl: MessengerUnreadService
) {
    sealed interface Result {
        data class Success(
            val contact: MessengerContact? = null,
            val messageList: List<Message>
        ) : Result

        data object Error : Result
    }

    /**
     * Several SDK statuses collapse into SEND: DELIVERED and every status not listed here, so SEND
     * alone cannot tell them apart.
     */
    private fun calculateMessageStatus(message: ChatMessage): MessageStatus {
        return when (message.messageStatus) {
            com.talvotra.api.MessageStatus.ACKNOWLEDGED -> MessageStatus.SENDED
            com.talvotra.api.MessageStatus.DELIVERED -> MessageStatus.SEND
            com.talvotra.api.MessageStatus.SEEN -> MessageStatus.RECEIVED
            else -> MessageStatus.SEND
        }
    }

    suspend fun execute(address: String): Result = withContext(Dispatchers.IO) {
        val jid = FlyUtils.getJid(address)

        // The contact may be null; partner messages then get no sender name.
        val contactDeferred =
            loadUserProfileUseCase.execute(jid)
        val contact = contactDeferred
        // Notification-type entries are dropped. Each remaining entry is fetched in full by id,
        // and any id the SDK does not resolve is skipped by mapNotNull rather than failing.
        val messagesList = FlyMessenger
            .getMessagesOfJid(jid)
            .filter { it.messageType != MessageType.NOTIFICATION }
            .mapNotNull { messageShortInfo ->
                FlyMessenger.getMessageOfId(messageShortInfo.messageId)?.let { toMessage(it, contact?.fullName) }
            }

        // The unread count is refreshed only after the chat is marked read, so the refresh can
        // count this chat as read.
        ChatManager.markAsRead(jid)
        messengerUnreadServiceImpl.updateUnreadMessagesCount()

        // The message list is returned in the reverse of the SDK's order.
        return@withContext Result.Success(
            contact = contact,
            messageList = messagesList.reversed()
        )
    }

    /** [chatMessage] as the chat shows it, the partner's messages under [partnerName]. */
    fun toMessage(chatMessage: ChatMessage, partnerName: String?, status: MessageStatus = calculateMessageStatus(chatMessage)): Message =
        chatMessage.run {
            // Text is parsed as legacy-mode HTML and turned into a plain string, so markup is
            // stripped; the time comes from the sent timestamp.
            Message(
                id = this.messageId,
                isMyMessage = this.isMessageSentByMe,
                text = HtmlCompat.fromHtml(this.messageTextContent, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
                time = ChatTimeUtil.getRecentChatTime(messageSentTime),
                senderUsername = if (this.isMessageSentByMe) null else partnerName,
                status = status,
                replyMessage = this.replyParentChatMessage?.run {
                    // The quoted parent keeps its default status and falls back to empty text when
                    // its content is null, while still naming the partner for partner messages.
                    Message(
                        id = this.messageId,
                        isMyMessage = this.isMessageSentByMe,
                        text = HtmlCompat.fromHtml(this.messageTextContent.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                            .toString(),
                        time = ChatTimeUtil.getRecentChatTime(messageSentTime),
                        senderUsername = if (this.isMessageSentByMe) null else partnerName,
                    )
                }
            )
        }
}
