/*
 * Defines the chat data contract: starting a dialog, connection-open events from a Scarlet
 * WebSocket, message history, and sending text, URL clicks, button actions and predicted words.
 */
package my.beeline.hub.data.repository.core.chat

import kotlinx.coroutines.flow.Flow

import my.beeline.hub.data.models.chat.DeliveryStatus
import my.beeline.hub.data.models.chat.PredictWord
import app.chat.model2.MessageModel

import com.tinder.scarlet.WebSocket

interface ChatRepository {
    fun startDialog()
    fun shouldStartDialog(): Boolean
    fun openConnectionFlow(): Flow<WebSocket.Event.OnConnectionOpened<*>>
    suspend fun getMessageHistory(): List<MessageModel>
    suspend fun sendMessage(message: String)

    /**
     * The suspend members complete once per call, while the Flow-returning members emit values
     * over time to collectors.
     */
    fun getMessages(): Flow<List<MessageModel>>
    suspend fun sendUrlClick(url: String)
    suspend fun sendAction(buttonId: String, schemaId: String, stepId: String, message: String)
    suspend fun sendPredictWord(predictWord: PredictWord)
    fun getDeliveryStatuses(): Flow<DeliveryStatus>
}
