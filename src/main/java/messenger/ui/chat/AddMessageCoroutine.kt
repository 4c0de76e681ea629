/*
 * Turns a newly arrived chat message into a display Message and adds it to both the view model's
 * list and the UI state's list, unless the UI state already holds that id. The full message is
 * looked up again by id through ChatMessageHelper, so the passed ChatMessage supplies only that
 * id. Adding also marks the partner's chat as read and resets the unread counter, so these side
 * effects happen only for messages not yet shown. A quoted parent message is converted the same
 * way and nested as the reply.
 */
package messenger.ui.chat

import com.talvotra.api.models.ChatMessage
import app.formatting.TextFormatter
import com.talvotra.api.ChatManager
import app.chat.ChatMessageHelper
import my.beeline.hub.feature.messenger.data.model.Message
import util.DisplayNameResolver

internal class AddMessageCoroutine(
    private val chatMessage: ChatMessage,
    private val viewModel: ChatViewModel
) {

    suspend fun invokeSuspend() {
        val messageId = chatMessage.messageId
        // If the helper cannot find the message, the work ends here and nothing is marked read.
        val message = ChatMessageHelper.getChatMessage(messageId) ?: return
        val messages = viewModel.uiStateFlow.value.messages
        var exists = false

        // Linear scan by id over the UI state's list only; viewModel.messages is not searched.
        val iterator = messages.listIterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.id == message.messageId) {
                exists = true
                break
            }
        }

        if (exists) {
            return
        } else {
            val partnerJid = viewModel.partnerJid
            ChatManager.markAsRead(partnerJid)
            viewModel.dependencies.messengerUnreadServiceImpl.reset()
            val id = message.messageId
            val isMine = message.isMessageSentByMe
            val defaultId = DisplayNameResolver.defaultId
            val messageTextContent = message.messageTextContent
            val formattedText =
                TextFormatter.format(0, messageTextContent).toString()
            val sentTime = viewModel.dependencies.messengerTimeFormatter.formatTimestamp(message.messageSentTime)
            val senderFullname =
                viewModel.uiStateFlow.value.partner?.fullName
            // A sender name is set only for the partner's messages; own messages carry null, and
            // it is also null when no partner has been loaded yet.
            var senderName: String?
            senderName = if (isMine) {
                null
            } else {
                senderFullname
            }
            val messageStatus = viewModel.toMessageStatus(message)
            var replyMessage: Message?
            val replyParentChatMessage = message.replyParentChatMessage
            if (replyParentChatMessage != null) {
                val replyMessageId = replyParentChatMessage.messageId
                val replyMessageTextContent = replyParentChatMessage.messageTextContent
                val replyFormattedText =
                    TextFormatter.format(0, replyMessageTextContent).toString()
                val replySentTime =
                    viewModel.dependencies.messengerTimeFormatter.formatTimestamp(replyParentChatMessage.messageSentTime)
                val replyFullname = viewModel.uiStateFlow.value.partner?.fullName
                var replySenderName: String?
                replySenderName = if (replyParentChatMessage.isMessageSentByMe) {
                    null
                } else {
                    replyFullname
                }
                replyMessage = Message(
                    id = replyMessageId,
                    isMyMessage = replyParentChatMessage.isMessageSentByMe,
                    text = replyFormattedText,
                    time = replySentTime,
                    senderUsername = replySenderName
                )
            } else {
                replyMessage = null
            }

            val newMessage =
                Message(id, isMine, formattedText, sentTime, replyMessage, senderName, messageStatus)
            // The two lists are updated differently: the view model list gets the message at its
            // end, the UI state list at index 0, and both are changed in place.
            viewModel.messages.add(newMessage)
            viewModel.uiStateFlow.value.messages.add(0, newMessage)
            return
        }
    }
}
