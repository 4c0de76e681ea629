/*
 * Parcelable launch arguments for NotificationsActivity, carried in the "ARGS" intent extra.
 */
package my.beeline.hub.menu.chat.ui.notifications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationsActivityArgs(
        val categoryId: Long,
        val categoryName: String,
        val unreadMessages: Int,
) : Parcelable
