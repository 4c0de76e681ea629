/*
 * An immutable chat message where only id is required; replyMessage nests the quoted message, and
 * status defaults to NONE.
 */
package my.beeline.hub.feature.messenger.data.model

data class Message(
    val id: String,
    val isMyMessage: Boolean? = null,
    val text: String? = null,
    val time: String? = null,
    val replyMessage: Message? = null,
    val senderUsername: String? = null,
    val status: MessageStatus = MessageStatus.NONE,
)
