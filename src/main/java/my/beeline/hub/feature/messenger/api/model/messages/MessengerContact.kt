/*
 * Describes one messenger contact for the UI and is parcelable for passing in a Bundle. Only jid
 * is required; every other field has a default.
 */
package my.beeline.hub.feature.messenger.api.model.messages

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessengerContact(
    val jid: String,
    val phoneNumber: String? = null,
    val firstName: String = "",
    val lastName: String = "",
    val text: String? = null,
    val category: MessengerChatCategory = MessengerChatCategory.CHAT,
    val unreadNotifications: Int? = null,
    val wasOnlineAt: String? = null,
    val isOnline: Boolean = false,
    val lastNotificationDate: String = "",
    val imageUrl: String? = null,
    val isBeelineUser: Boolean = false,
    val isBlocked: Boolean = false,
    val isBlockMe: Boolean = false,
) : Parcelable {

    /**
     * Joins with a single space even when a part is empty, so a contact with only a first name
     * yields a trailing space, e.g. "Ann ".
     */
    val fullName: String
        get() = listOf(firstName, lastName).joinToString(" ")
}
