/*
 * Parcelable fragment arguments mirroring NotificationsActivityArgs, stored in the fragment Bundle
 * under "ARGS".
 */
package my.beeline.hub.menu.chat.ui.notifications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationsFragmentArgs(
        val categoryId: Long,
        val categoryName: String,
        val unreadMessages: Int,
) : Parcelable
