/*
 * Appends the repository's message history to the view model's messages, resets message flags,
 * regroups by date and posts the list. Any exception is swallowed, so a failed load posts nothing.
 */
package chat.messages

import chat.messages.ChatMessagesViewModel.MessagesCollector.Companion.resetMessageFlags
import chat.messages.ChatMessagesViewModel.MessagesCollector.Companion.regroupByDate

class MessageHistoryLoader(private val viewModel: ChatMessagesViewModel) {

    suspend operator fun invoke() = try {
        val messages = viewModel.messages
        val history = viewModel.repository.getMessageHistory()
        messages.addAll(history)
        resetMessageFlags(viewModel)
        regroupByDate(viewModel)
        viewModel.messagesLive.postValue(viewModel.messages)
    } catch (e: Exception) {
    }
}
