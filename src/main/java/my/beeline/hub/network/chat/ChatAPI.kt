/*
 * Wraps a chat WebSocket service, forwarding outgoing request models unchanged and exposing
 * incoming traffic as Kotlin Flows. Each incoming flow subscribes to the service's event stream,
 * keeps only text frames and parses them through the resolver. The parsed models are then split by
 * subtype, so messages, errors and delivery statuses arrive on separate flows. The class holds
 * only its two constructor collaborators and no mutable state.
 */
package my.beeline.hub.network.chat

import com.tinder.scarlet.Message
import com.tinder.scarlet.WebSocket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import my.beeline.hub.data.models.chat.BaseChatResponseModel
import my.beeline.hub.data.models.chat.ButtonClickRequest
import my.beeline.hub.data.models.chat.DeliveryStatus
import my.beeline.hub.data.models.chat.ErrorResponse
import my.beeline.hub.data.models.chat.MessageResponseWrapper
import my.beeline.hub.data.models.chat.PredictWord
import my.beeline.hub.data.models.chat.SendMessageRequest
import my.beeline.hub.data.models.chat.StartDialogRequest
import my.beeline.hub.data.models.chat.UrlClickRequest

class ChatAPI(
    val chatWebSocketService: ChatWebSocketService,
    val chatWebSocketEventResolver: ChatWebSocketEventResolver
) {

    /**
     * Only the request id is supplied, and it is wrapped in a StartDialogRequest before being
     * sent.
     */
    fun startDialog(requestId: String) {
        chatWebSocketService.startDialog(StartDialogRequest(requestId))
    }

    fun sendMessage(message: SendMessageRequest) {
        chatWebSocketService.sendMessage(message)
    }

    fun sendPredictWord(predictWord: PredictWord) {
        chatWebSocketService.sendPredictWord(predictWord)
    }

    fun sendAction(action: ButtonClickRequest) {
        chatWebSocketService.sendAction(action)
    }

    fun sendUrlClick(request: UrlClickRequest) {
        chatWebSocketService.sendUrlClick(request)
    }

    /**
     * Lets through only connection-opened events, so message, closing and failure events never
     * reach this flow's collectors.
     */
    fun openConnectionFlow(): Flow<WebSocket.Event.OnConnectionOpened<*>> =
        chatWebSocketService.observeWebSocketEvent()
            .filterIsInstance<WebSocket.Event.OnConnectionOpened<*>>()

    // Text frames received on the socket, parsed into chat response models.
    private fun allMessagesFlow(): Flow<BaseChatResponseModel> =
        chatWebSocketService.observeWebSocketEvent()
            .filterIsInstance<WebSocket.Event.OnMessageReceived>()
            .map { it.message }
            .filterIsInstance<Message.Text>()
            .map { it.value }
            .map { chatWebSocketEventResolver.resolveEventFromJson(it) }

    /**
     * Each call builds a new chain over allMessagesFlow, so every collector triggers its own
     * parsing, and parsed models of any other subtype are discarded.
     */
    fun messageFlow(): Flow<MessageResponseWrapper> =
        allMessagesFlow().filterIsInstance<MessageResponseWrapper>()

    fun errorFlow(): Flow<ErrorResponse> =
        allMessagesFlow().filterIsInstance<ErrorResponse>()

    fun deliveryStatusFlow(): Flow<DeliveryStatus> =
        allMessagesFlow().filterIsInstance<DeliveryStatus>()

}
