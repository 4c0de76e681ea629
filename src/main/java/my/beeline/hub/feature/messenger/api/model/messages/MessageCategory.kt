/*
 * Holds one message category's display data: unread count, plus optional image, last date and
 * preformatted count text.
 */
package my.beeline.hub.feature.messenger.api.model.messages

data class MessageCategory(
    val id: Long,
    val title: String,
    val text: String,
    val category: String,
    val unreadNotifications: Int,
    val imageUrl: String? = null,
    val lastNotificationDate: String? = null,
    val unreadNotificationsString: String? = null
)
