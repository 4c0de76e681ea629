/*
 * Room query result that pairs one ChatMessageEntity row with its action rows and its author row,
 * each joined by the column matches declared below.
 */
package my.beeline.hub.room.entities

import androidx.room.Embedded
import androidx.room.Relation
import my.beeline.hub.room.tables.ChatActionEntity
import my.beeline.hub.room.tables.ChatAuthorEntity
import my.beeline.hub.room.tables.ChatMessageEntity

data class ChatMessageWithItems(
    @Embedded
    val item: ChatMessageEntity,
    @Relation(
        entity = ChatActionEntity::class,
        parentColumn = "uuid",
        entityColumn = "chat_id"
    )
    val actions: List<ChatActionEntity>,
    @Relation(
        entity = ChatAuthorEntity::class,
        parentColumn = "author",
        entityColumn = "id"
    )
    val author: ChatAuthorEntity,
)
