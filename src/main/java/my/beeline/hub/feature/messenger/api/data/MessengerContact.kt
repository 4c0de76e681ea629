/*
 * Holds a messenger contact's profile, unread counters, online status and chat history as a
 * Parcelable value. Unless a list is passed, the chat history is three sample messages that use
 * Message's default time and day. getFullName builds the display name from the two name fields.
 */
package my.beeline.hub.feature.messenger.api.data

import my.beeline.hub.feature.messenger.data.model.MessageStatus
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property is declared in the primary constructor, so all of them, chatList included, go
 * into the parcel.
 */
@Parcelize
data class MessengerContact(
    val id: Long,
    val firstName: String = "",
    val lastName: String = "",
    val title: String = "",
    val text: String,
    val category: String,
    val unreadNotifications: Int,
    val wasOnlineAt: String = "",
    val isOnline: Boolean,
    val lastNotificationDate: String = "",
    val unreadNotificationsString: String = "",
    val phoneNumber: String,
    val imageUrl: String? = null,
    val isBeelineUser: Boolean = false,
    val chatList: List<Message> = listOf(
        Message(
            text = "Hey, how's it ?" + "Hey, how's it ?",
            isCurrentSender = true,
            status = MessageStatus.RECEIVED
        ),
        Message(
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat.",
            isCurrentSender = false,
            status = MessageStatus.NONE
        ),
        Message(
            text = "Good !!!",
            isCurrentSender = true,
            status = MessageStatus.SENDED
        )
    )
) : Parcelable {
    /**
     * Joins both parts with one space and no trimming, so "Ann" and "" give "Ann ", and two empty
     * names give " ".
     */
    fun getFullName(): String {
        return listOf(firstName, lastName).joinToString(" ");
    }
}
