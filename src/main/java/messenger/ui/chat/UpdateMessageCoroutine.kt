/*
 * Rebuilds a stored message by id after a status change and replaces its entry in the UI state's
 * message list at the same position. Text, time, sender name, status and any quoted parent are
 * converted as in the other chat coroutines, here through the time formatter's format method. A
 * message not present in the UI state's list is built but never inserted, and viewModel.messages
 * is left unchanged.
 */
package messenger.ui.chat

import app.formatting.TextFormatter
import app.chat.ChatMessageHelper
import my.beeline.hub.feature.messenger.data.model.Message
import util.DisplayNameResolver

class UpdateMessageCoroutine(
    private val messageId: String,
    private val viewModel: ChatViewModel
) {

    suspend fun invokeSuspend() {
        // An id unknown to ChatMessageHelper ends the update with no change.
        val message = ChatMessageHelper.getChatMessage(messageId) ?: return
        val id = message.messageId
        val isMine = message.isMessageSentByMe
        val defaultId = DisplayNameResolver.defaultId
        val messageTextContent = message.messageTextContent
        val formattedText = TextFormatter.format(0, messageTextContent).toString()
        val sentTime = viewModel.dependencies.messengerTimeFormatter.format(message.messageSentTime)
        // The partner name is taken first and then cleared for own messages, giving the same
        // result as the branch form used for the reply below.
        var senderName = viewModel.uiStateFlow.value.partner?.getFullName()
        if (isMine) {
            senderName = null
        }
        val messageStatus = ChatViewModel.toMessageStatus(viewModel, message)
        var replyMessage: Message?
        val replyParentChatMessage = message.replyParentChatMessage
        if (replyParentChatMessage != null) {
             val replyMessageId = replyParentChatMessage.messageId
             val replyMessageTextContent = replyParentChatMessage.messageTextContent
             val replyFormattedText = TextFormatter.format(0, replyMessageTextContent).toString()
             val replySentTime = viewModel.dependencies.messengerTimeFormatter.format(replyParentChatMessage.messageSentTime)
             val replyFullname = viewModel.uiStateFlow.value.partner?.getFullName()
             var replySenderName: String?
             replySenderName = if (replyParentChatMessage.isMessageSentByMe) {
                 null
             } else {
                 replyFullname
             }
             
             replyMessage = Message(
                 replyMessageId,
                 replyParentChatMessage.isMessageSentByMe(),
                 replyFormattedText,
                 replySentTime,
                 senderName = replySenderName
            )
        } else {
            replyMessage = null
        }

        val newMessage = Message(
            id,
            isMine,
            formattedText,
            sentTime,
            replyMessage,
            senderName,
            messageStatus
        )
        
        val visibleMessages = viewModel.uiStateFlow.value.messages
        
        var index = -1
        // previousIndex right after next is the index of the element just returned; a match on the
        // third item gives 2.
        val iterator = visibleMessages.listIterator()
        while (iterator.hasNext()) {
             if (iterator.next().id == messageId) {
                  index = iterator.previousIndex()
                  break
             }
        }
        
        // Removing and then adding at the same index replaces the entry and keeps the list order;
        // a missing id (index -1) skips both steps.
        if (index >= 0) {
            viewModel.uiStateFlow.value.messages.removeAt(index)
        }
        if (index != -1) {
            viewModel.uiStateFlow.value.messages.add(index, newMessage)
        }
    }
}
