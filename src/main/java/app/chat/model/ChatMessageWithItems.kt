/*
 * Groups one chat message entity with its list of action entities and its single author entity.
 */
package app.chat.model

import my.beeline.hub.room.tables.ChatActionEntity
import my.beeline.hub.room.tables.ChatAuthorEntity
import my.beeline.hub.room.tables.ChatMessageEntity

data class ChatMessageWithItems(
    val item: ChatMessageEntity,
    val actions: List<ChatActionEntity>,
    val author: ChatAuthorEntity,
)
