/*
 * Declares the suspending chat store operations, and in ChatDaoDefaults the shared bodies of the
 * composite ones, which an implementation calls with itself as the DAO. Those bodies use only the
 * primitive inserts. Each first writes the system and current-user authors, then the message. For
 * server replies it also writes one action row per button, keyed to the message uuid. ChatDaoImpl
 * runs each composite body inside one transaction.
 */
package app.chat2

import my.beeline.hub.data.models.chat.MessageResponse
import my.beeline.hub.room.tables.ChatActionEntity
import my.beeline.hub.room.tables.ChatAuthorEntity
import my.beeline.hub.room.tables.ChatMessageEntity
import app.chat.model.ChatMessageWithItems
import my.beeline.hub.room.tables.ChatAuthors
import java.util.Date

interface ChatDao {
    suspend fun insertAuthor(chatAuthorEntity: ChatAuthorEntity)

    suspend fun insertMessage(chatMessageEntity: ChatMessageEntity)

    suspend fun insertActions(actions: ChatActionEntity)

    suspend fun insertSystemAuthors()

    suspend fun updateDeliveryStatus(uuid: String, date: Date)

    suspend fun getChat(account: String): List<ChatMessageWithItems>

    suspend fun addCurrentUserMessage(
        message: String, uuid: String, account: String
    )

    suspend fun addMessage(
        messageResponse: MessageResponse,
        uuid: String,  //message uuid
        account: String
    )

    object ChatDaoDefaults {
        // Writes the two fixed authors whose ids the messages built below carry; what a repeated
        // call does depends on how insertAuthor treats an existing id.
        suspend fun insertSystemAuthors(chatDao: ChatDao) {
            chatDao.insertAuthor(ChatAuthors.system)
            chatDao.insertAuthor(ChatAuthors.currentUser)
        }

        suspend fun addCurrentUserMessage(
            chatDao: ChatDao,
            message: String,
            uuid: String,
            account: String
        ) {
            // Authors go in first, so the author id written on the message already has its row in
            // the author table.
            chatDao.insertSystemAuthors()
            chatDao.insertMessage(
                ChatMessageEntity(
                    uuid = uuid,
                    account = account,
                    message = message,
                    author = ChatAuthors.currentUser.id,
                    sentDate = Date()
                )
            )
        }

        suspend fun addMessage(
            chatDao: ChatDao,
            messageResponse: MessageResponse,
            uuid: String,
            account: String
        ) {
            // The response's createdAt becomes the sent date, unlike addCurrentUserMessage, which
            // stamps the time of insertion.
            val message = ChatMessageEntity(
                uuid = uuid,
                account = account,
                message = messageResponse.response,
                author = ChatAuthors.system.id,
                sentDate = Date(messageResponse.createdAt)
            )
            chatDao.insertSystemAuthors()
            chatDao.insertMessage(message)

            // Each button becomes one action row tied to this message through chatId = uuid, every
            // one built with id 0; a response with no buttons writes the message alone.
            messageResponse.buttons.forEach { button ->
                chatDao.insertActions(
                    ChatActionEntity(
                        url = button.url,
                        name = button.name,
                        schemaId = button.schemaId,
                        buttonId = button.buttonId,
                        stepId = button.stepId,
                        chatId = uuid,
                        id = 0
                    )
                )
            }
        }
    }
}
