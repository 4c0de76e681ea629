/*
 * Adds the user's text as a new MessageModel at the front of the view model's messages, resets
 * flags, regroups by date and posts the list. Only then does it send the text through the
 * repository, so the message appears before the send completes. If any step throws, the exception
 * is swallowed.
 */
package chat.messages

import chat.messages.ChatMessagesViewModel.MessagesCollector.Companion.resetMessageFlags
import chat.messages.ChatMessagesViewModel.MessagesCollector.Companion.regroupByDate
import app.chat.model2.MessageModel
import java.util.Date
import java.util.UUID

class SendMessageHandler(private val viewModel: ChatMessagesViewModel, private val text: String) {

    suspend operator fun invoke() = try {
        val messages = viewModel.messages
        messages.add(
            0,
            MessageModel(
                UUID.randomUUID().toString(),
                UUID.randomUUID().toString(),
                text,
                Date()
            )
        )
        resetMessageFlags(viewModel)
        regroupByDate(viewModel)
        viewModel.messagesLive.postValue(viewModel.messages)
        viewModel.repository.sendMessage(text)
    } catch (e: Exception) {
    }
}
