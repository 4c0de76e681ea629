/*
 * Sets or clears the message being replied to in the UI state, picking it by id from the view
 * model's visible messages and refreshing its sender name from the current partner.
 */
package messenger.ui.chat

import my.beeline.hub.feature.messenger.data.model.Message

class OnReplyCoroutine(
    private val viewModel: ChatViewModel,
    private val replyMessageId: String
) {

    suspend fun invokeSuspend() {
        val visibleMessages = viewModel.visibleMessages
        var replyMessage: Message? = null
        
        // An id not found among the visible messages leaves replyMessage null, so any earlier
        // reply is cleared.
        val iterator = visibleMessages.listIterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.id == replyMessageId) {
                replyMessage = next
                break
            }
        }

        val state = viewModel.uiStateFlow
        // Compare-and-set loop: if another writer changed the state between the read and the
        // write, the copy is rebuilt from the newer value and retried.
        while (true) {
            val current = state.value
            val currentMessage = if (replyMessage != null) {
                replyMessage.copy(
                    senderName = if (replyMessage.isMyMessage == false) viewModel.uiStateFlow.value.partner?.getFullName() else null,
                )
            } else {
                null
            }

            if (state.compareAndSet(current, current.copy(replyMessage = currentMessage))) {
                return
            }
        }
    }
}
