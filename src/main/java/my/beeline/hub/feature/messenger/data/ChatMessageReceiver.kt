package my.beeline.hub.feature.messenger.data

import com.talvotra.api.ChatEventsManager
import com.talvotra.api.chat.MessageEventsListener
import com.talvotra.api.models.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

/**
 * Turns the chat SDK's message events into [ChatEvent]s for the messenger screens, and keeps the
 * unread count current when a message arrives.
 */
class ChatMessageReceiver(
    private val messengerUnreadService: MessengerUnreadServiceImpl,
) : MessageEventsListener {
    private val events = MutableSharedFlow<ChatEvent>(extraBufferCapacity = 64)

    /** Its collectors (the chat list, with no chat open) make this the SDK's message listener. */
    val chatEventReceiver: SharedFlow<ChatEvent> =
        events.asSharedFlow().onSubscription { ChatEventsManager.setupMessageEventListener(this@ChatMessageReceiver) }

    /** Receives the SDK's message events; it stays their listener after the chat, for the chat list. */
    @Suppress("UNUSED_PARAMETER")
    fun listenToChat(scope: CoroutineScope) {
        ChatEventsManager.setupMessageEventListener(this)
    }

    /** A message of this device (a sent one) goes to the screens as the received ones do. */
    fun addMessageToChat(message: ChatMessage, scope: CoroutineScope) {
        scope.launch { events.emit(ChatEvent.MessageReceived(message)) }
    }

    fun updateMessageInChat(messageId: String, scope: CoroutineScope) {
        scope.launch { events.emit(ChatEvent.MessageStatusUpdated(messageId)) }
    }

    override fun onMessageReceived(message: ChatMessage) {
        messengerUnreadService.updateUnreadMessagesCount()
        events.tryEmit(ChatEvent.MessageReceived(message))
    }

    override fun onMessageStatusUpdated(messageId: String) {
        events.tryEmit(ChatEvent.MessageStatusUpdated(messageId))
    }

    override fun showOrUpdateOrCancelNotification(jid: String) {
        events.tryEmit(ChatEvent.ShowOrUpdateOrCancelNotification(jid))
    }
}
