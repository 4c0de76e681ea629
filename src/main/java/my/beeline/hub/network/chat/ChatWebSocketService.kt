/*
 * Scarlet WebSocket interface. Each @Send method serializes its request object and sends it over
 * the socket. observeWebSocketEvent exposes connection events, such as opened, message received
 * and closed, as a Flow.
 */
package my.beeline.hub.network.chat

import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import kotlinx.coroutines.flow.Flow
import my.beeline.hub.data.models.chat.ButtonClickRequest
import my.beeline.hub.data.models.chat.PredictWord
import my.beeline.hub.data.models.chat.SendMessageRequest
import my.beeline.hub.data.models.chat.StartDialogRequest
import my.beeline.hub.data.models.chat.UrlClickRequest

interface ChatWebSocketService {

    /**
     * These methods return Unit, so callers get no report of whether a send succeeded.
     */
    @Send
    fun startDialog(startDialogRequest: StartDialogRequest)

    @Send
    fun sendMessage(message: SendMessageRequest)

    @Send
    fun sendPredictWord(query: PredictWord)

    @Send
    fun sendUrlClick(request: UrlClickRequest)

    @Send
    fun sendAction(message: ButtonClickRequest)

    @Receive
    fun observeWebSocketEvent(): Flow<WebSocket.Event>

}
