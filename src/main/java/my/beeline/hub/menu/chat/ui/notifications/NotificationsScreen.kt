/*
 * Navigation target that opens the notifications activity for one category, packing its id, name
 * and unread count into the activity's argument object when an intent is requested.
 */
package my.beeline.hub.menu.chat.ui.notifications

import android.content.Context
import android.content.Intent
import my.beeline.hub.navigation.Screen

class NotificationsScreen(
    private val categoryId: Long,
    private val categoryName: String,
    private val unreadMessages: Int,
) : Screen() {
    override fun getActivityIntent(context: Context): Intent {
        return NotificationsActivity.getNewIntent(
            context,
            NotificationsActivityArgs(
                categoryId = categoryId,
                categoryName = categoryName,
                unreadMessages = unreadMessages,
            ),
        )
    }
}
