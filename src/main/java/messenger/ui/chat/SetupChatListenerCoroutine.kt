/*
 * Collects the message receiver's event flow for as long as the calling coroutine runs and routes
 * each event to the view model: incoming messages for the current partner, status updates and
 * typing indicators. collectLatest cancels the handling of an event when a newer one arrives, so
 * status updates run in a separate coroutine in the view model's scope, which a newer event does
 * not cancel.
 */
package messenger.ui.chat

import com.zalderio.flycommons.ChatState
import my.beeline.hub.feature.messenger.data.ChatEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class SetupChatListenerCoroutine(
    private val viewModel: ChatViewModel
) {

    suspend fun invokeSuspend() {
        viewModel.dependencies.messageReceiver.eventFlow.collectLatest { event ->
            when (event) {
                 is ChatEvent.MessageReceived -> {
                    // Messages from other chats are dropped here.
                    if (event.message.chatUserJid == viewModel.partnerJid) {
                        viewModel.onMessageReceived(event.message)
                    }
                }
                 is ChatEvent.MessageStatusUpdated -> {
                    viewModel.scope.launch {
                        UpdateMessageCoroutine(event.messageId, viewModel).invokeSuspend()
                    }
                }
                 is ChatEvent.PartnerTypingStatus -> {
                    val state = viewModel.uiStateFlow
                    while (true) {
                        val current = state.value
                        // Every typing event, even one from another jid, rewrites partnerTyping:
                        // it becomes the typing text only when the current partner is composing,
                        // and null otherwise.
                        val nextTyping = if (event.jid == viewModel.partnerJid && event.status == ChatState.COMPOSING) {
                             viewModel.typingText
                        } else {
                            null
                        }
                        if (state.compareAndSet(current, current.copy(partnerTyping = nextTyping))) {
                            break
                        }
                    }
                }
                 is ChatEvent.ShowOrUpdateOrCancelNotification -> {}
            }
        }
    }
}
