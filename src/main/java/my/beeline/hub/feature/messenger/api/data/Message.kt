/*
 * Parcelable chat message that can hold the message it replies to, forming a reply chain.
 */
package my.beeline.hub.feature.messenger.api.data

import my.beeline.hub.feature.messenger.data.model.MessageStatus
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Message(
    val text: String,
    val time: String = "10:15",
    val isCurrentSender: Boolean,
    val status: MessageStatus = MessageStatus.NONE,
    val dayOfChatting: String = "Сегодня",
    val replyMessage: Message? = null
) : Parcelable
