/*
 * Connects the local chat store (ChatDao, keyed by the current subAccount) with the network chat
 * API. Outgoing user text is saved locally under a random request id, and then sent with that same
 * id. The delivery-status flow later matches the id to mark the stored message delivered. Incoming
 * server responses are saved and turned into system-authored MessageModels, and history is rebuilt
 * from the store in the same model form. startDialog must run before its confirmation arrives,
 * since the status flow recognises the dialog start only by the id it records.
 */
package my.beeline.hub.data.repository.core.chat

import app.chat2.ChatDao
import app.chat.model2.ActionModel
import app.chat.model2.BaseActionModel
import app.chat.model2.DeeplinkActionModel
import app.chat.model2.MessageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.util.Date
import java.util.UUID

import my.beeline.hub.data.models.chat.ButtonClickRequest
import my.beeline.hub.data.models.chat.DeliveryStatus
import my.beeline.hub.data.models.chat.PredictWord
import my.beeline.hub.data.models.chat.SendMessageRequest
import my.beeline.hub.data.models.chat.UrlClickRequest
import my.beeline.hub.data.preferences.ChatPreferences
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.network.chat.ChatAPI
import my.beeline.hub.room.tables.ChatAuthors

class ChatRepositoryImpl(
    val chatDao: ChatDao,
    val chatAPI: ChatAPI,
    val chatPreferences: ChatPreferences,
    val preferences: Preferences
) : ChatRepository {

    /**
     * Request id of the latest startDialog call, null until the first one. Only one id is tracked,
     * so each new call replaces the previous id.
     */
    var startedDialogId: String? = null

    // A confirmed dialog-start request marks the dialog as started; any other confirmed request updates the stored message.
    override fun getDeliveryStatuses(): Flow<DeliveryStatus> =
        chatAPI.deliveryStatusFlow().map { deliveryStatus ->
            if (deliveryStatus.success) {
                // Ids can be matched like this because sendMessage and sendAction store each
                // message under the request id they send.
                if (deliveryStatus.requestId == startedDialogId) {
                    chatPreferences.startDialog(preferences.subAccount)
                } else {
                    chatDao.updateDeliveryStatus(
                        deliveryStatus.requestId,
                        Date(deliveryStatus.deliveredAt)
                    )
                }
            }

            // Every status is re-emitted unchanged, including failed ones, and the side effects
            // above run only for successful ones. Because of flowOn, the DAO and preferences calls
            // run on Dispatchers.Default rather than on the collector's dispatcher.
            deliveryStatus
        }.flowOn(Dispatchers.Default)

    override suspend fun getMessageHistory(): List<MessageModel> {
        val history = mutableListOf<MessageModel>()
        // Only the current subAccount's messages are read, and they keep the order in which the
        // DAO returns them.
        chatDao.getChat(preferences.subAccount).forEach { messageWithItems ->

            val messageModels = arrayListOf<BaseActionModel>()

            // An action with a url becomes a DeeplinkActionModel and one without becomes a plain
            // ActionModel. getMessages uses the same split for live buttons.
            messageWithItems.actions.forEach { actionEntity ->

                if (actionEntity.url == null) {
                    messageModels.add(
                        ActionModel(
                            actionEntity.name,
                            actionEntity.schemaId,
                            actionEntity.stepId,
                            actionEntity.buttonId,
                        )
                    )
                } else {
                    messageModels.add(
                        DeeplinkActionModel(
                            actionEntity.name,
                            actionEntity.schemaId,
                            actionEntity.stepId,
                            actionEntity.buttonId,
                            actionEntity.url
                        )
                    )
                }
            }

            val baseEntity = messageWithItems.item

            val author = messageWithItems.author

            // A stored message with no sentDate makes the !! throw, which fails the whole history
            // load. The message is marked as the user's own when its author id equals
            // ChatAuthors.currentUser.id.
            history.add(
                MessageModel(
                    baseEntity.uuid,
                    author.id,
                    author.name,
                    baseEntity.message,
                    baseEntity.sentDate!!,
                    author.id == ChatAuthors.currentUser.id,
                    messageModels
                )
            )

        }

        return history
    }

    override fun getMessages(): Flow<List<MessageModel>> {
        return chatAPI.messageFlow().map { responseWrapper ->
            val newMessages = mutableListOf<MessageModel>()

            // Each response gets a fresh random UUID and is saved under it, so the stored row and
            // the emitted model share one id.
            responseWrapper.responses.forEach { response ->
                val id = UUID.randomUUID().toString()
                chatDao.addMessage(response, id, preferences.subAccount)

                val actions = arrayListOf<BaseActionModel>()

                response.buttons.forEach { button ->
                    if (button.url == null) {
                        actions.add(
                            ActionModel(
                                button.name,
                                button.schemaId,
                                button.stepId,
                                button.buttonId
                            )
                        )
                    } else {
                        actions.add(
                            DeeplinkActionModel(
                                button.name,
                                button.schemaId,
                                button.stepId,
                                button.buttonId,
                                button.url!!
                            )
                        )
                    }
                }

                // Live responses are always attributed to the system author and never flagged as
                // the user's own. createdAt is passed to Date(long), so it is read as epoch
                // milliseconds.
                newMessages.add(
                    MessageModel(
                        id,
                        ChatAuthors.system.id,
                        ChatAuthors.system.name,
                        response.response,
                        Date(response.createdAt),
                        false,
                        actions
                    )
                )
            }

            newMessages
        }.flowOn(Dispatchers.Default)
    }

    override fun openConnectionFlow() = chatAPI.openConnectionFlow()

    override suspend fun sendAction(
        buttonId: String,
        schemaId: String,
        stepId: String,
        message: String
    ) {
        val requestId = UUID.randomUUID().toString()
        // The message is stored before the request goes out, so the row already exists when its
        // delivery confirmation arrives.
        chatDao.addCurrentUserMessage(message, requestId, preferences.subAccount)
        chatAPI.sendAction(ButtonClickRequest(schemaId, buttonId, stepId, requestId))
    }

    override suspend fun sendMessage(message: String) {
        val requestId = UUID.randomUUID().toString()
        // Same store-then-send order as sendAction, with the text itself as the request body.
        chatDao.addCurrentUserMessage(message, requestId, preferences.subAccount)
        chatAPI.sendMessage(SendMessageRequest(message, requestId))
    }

    override suspend fun sendPredictWord(predictWord: PredictWord) {
        // Predict words and URL clicks are only sent; nothing is stored locally.
        chatAPI.sendPredictWord(predictWord)
    }

    override suspend fun sendUrlClick(url: String) {
        chatAPI.sendUrlClick(UrlClickRequest(url))
    }

    override fun shouldStartDialog(): Boolean {
        // The started flag is kept per subAccount, so switching accounts can require a new dialog
        // start.
        return !chatPreferences.isDialogStarted(preferences.subAccount)
    }

    override fun startDialog() {
        // The id is assigned before the request is sent, so a confirmation cannot arrive before
        // the id exists to be matched.
        startedDialogId = UUID.randomUUID().toString()
        chatAPI.startDialog(startedDialogId!!)
    }

}
