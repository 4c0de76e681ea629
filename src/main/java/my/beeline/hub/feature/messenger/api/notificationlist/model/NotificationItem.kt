/*
 * A closed set of rows a notification list can show: a loading placeholder, a category summary or
 * an online chat entry.
 */
package my.beeline.hub.feature.messenger.api.notificationlist.model

sealed interface NotificationItem {

    /**
     * A single object with no data, so every loading row is the same instance.
     */
    object Loading : NotificationItem

    data class Category(
        val id: Long,
        val title: String,
        val text: String,
        val category: String,
        val unreadNotifications: Int,
        val lastNotificationDate: String?,
        val imageUrl: String?
    ) : NotificationItem

    data class OnlineChat(
        val title: String,
        val text: String
    ) : NotificationItem
}
