/*
 * Holds one messenger contact's identity, name, presence and block flags as a Parcelable value
 * that can be placed in Android bundles.
 */
package my.beeline.hub.feature.messenger.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessengerContact(
    val jid: String,
    val phoneNumber: String? = null,
    val firstName: String = "",
    val lastName: String = "",
    val text: String? = null,
    val category: String? = null,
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
     * Always joins with one space, so an empty part leaves a stray space: firstName "Ann" with an
     * empty lastName gives "Ann ".
     */
    val fullName get() = listOf(firstName, lastName).joinToString(" ")
}
