/*
 * Adds the text as a new MessageModel at the front of the view model's messages, resets flags and
 * posts the list, then sends the action through the repository. Unlike SendMessageHandler, it does
 * not regroup by date. Exceptions are swallowed, so if sending fails the local message stays in
 * the list.
 */
package chat.messages

import chat.messages.ChatMessagesViewModel.MessagesCollector.Companion.resetMessageFlags
import app.chat.model2.MessageModel
import java.util.Date
import java.util.UUID

class SendActionHandler(
    private val viewModel: ChatMessagesViewModel,
    private val text: String,
    private val chatId: String,
    private val actionType: String,
    private val actionData: String,
) {
    suspend operator fun invoke() {
        val messages = viewModel.messages
        try {
            // Both ids are fresh random UUIDs, and the message is stamped with the current time.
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
            viewModel.messagesLive.postValue(messages)
            viewModel.repository.sendAction(chatId, actionType, actionData, text)
        } catch (e: Exception) {
        }
    }
}
