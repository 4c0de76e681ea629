/*
 * Immutable description of a message category, with its unread count and optional display fields.
 */
package messages

data class MessageCategory(
    val id: Long,
    val title: String,
    val text: String?,
    val category: String,
    val unreadNotifications: Int,
    val imageUrl: String?,
    val lastNotificationDate: String?,
    val unreadNotificationsString: String?,
)
