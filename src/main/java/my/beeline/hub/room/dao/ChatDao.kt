/*
 * Stores and reads chat history in Room: messages per account, their authors and their action
 * buttons. addMessage saves a bot reply with its buttons, and addCurrentUserMessage saves the
 * user's text. Each first makes sure both author rows exist, and each runs in one transaction, so
 * a failing insert rolls back the whole write. getMessageHistory returns an account's messages
 * newest first, and updateMessageTime later rewrites a message's timestamp, matched by its uuid.
 */
package my.beeline.hub.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import java.util.Date

import my.beeline.hub.data.models.chat.MessageResponse
import my.beeline.hub.room.entities.ChatMessageWithItems
import my.beeline.hub.room.tables.BEELINE_BOT
import my.beeline.hub.room.tables.CURRENT_USER
import my.beeline.hub.room.tables.ChatActionEntity
import my.beeline.hub.room.tables.ChatAuthorEntity
import my.beeline.hub.room.tables.ChatMessageEntity

@Dao
interface ChatDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEntity(chatActionEntity: ChatActionEntity)

    /**
     * IGNORE makes re-inserting an existing author a no-op, which lets insertUsers run before
     * every message.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertEntity(chatAuthorEntity: ChatAuthorEntity)

    /**
     * When a message with the same uuid is already stored, the first one is kept and the new one
     * is dropped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertEntity(chatMessageEntity: ChatMessageEntity)

    /**
     * Returns an empty list when no message has this uuid.
     */
    @Query("SELECT * FROM chat_messages WHERE uuid = :uuid")
    suspend fun getMessage(uuid: String): List<ChatMessageEntity>

    @Query("SELECT * FROM chat_messages WHERE account = :account ORDER BY timestamp DESC")
    @Transaction
    suspend fun getMessageHistory(account: String): List<ChatMessageWithItems>

    @Query("UPDATE chat_messages SET timestamp = :deliveredAt WHERE uuid = :requestId")
    suspend fun updateMessageTime(requestId: String, deliveredAt: Date)

    @Transaction
    suspend fun insertUsers() {
        insertEntity(BEELINE_BOT)
        insertEntity(CURRENT_USER)
    }

    @Transaction
    suspend fun addMessage(
        messageResponse: MessageResponse,
        id: String,
        account: String,
    ) {
        // Authors are inserted first so the message's author always refers to an existing row.
        insertUsers()
        val entity = ChatMessageEntity(
            uuid = id,
            account = account,
            message = messageResponse.response,
            author = BEELINE_BOT.id,
            sentDate = Date(messageResponse.createdAt)
        )
        insertEntity(entity)
        val buttonEntities = messageResponse.buttons.map {
            ChatActionEntity(
                name = it.name,
                url = it.url,
                schemaId = it.schemaId,
                buttonId = it.buttonId,
                stepId = it.stepId,
                chatId = id,
            )
        }
        // Buttons are inserted after their message so chatId points at a stored row; an empty
        // list adds none.
        buttonEntities.forEach { insertEntity(it) }
    }

    @Transaction
    suspend fun addCurrentUserMessage(
        message: String,
        id: String,
        account: String,
    ) {
        insertUsers()
        val entity = ChatMessageEntity(
            uuid = id,
            account = account,
            message = message,
            author = CURRENT_USER.id,
            sentDate = Date(),
        )
        insertEntity(entity)
    }
}
