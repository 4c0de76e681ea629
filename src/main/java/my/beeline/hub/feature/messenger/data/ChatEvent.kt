/*
 * A closed set of chat events, each carrying only a jid, a message id or a received message.
 */
package my.beeline.hub.feature.messenger.data

import com.talvotra.api.models.ChatMessage

sealed interface ChatEvent {
    data class ShowOrUpdateOrCancelNotification(val jid: String) : ChatEvent
    data class MessageReceived(val message: ChatMessage) : ChatEvent
    data class MessageStatusUpdated(val messageId: String) : ChatEvent
}
