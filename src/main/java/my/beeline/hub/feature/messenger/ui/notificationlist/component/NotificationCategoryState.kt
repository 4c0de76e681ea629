/*
 * Display data for one notification category row; the image, date and unread label may be absent.
 */
package my.beeline.hub.feature.messenger.ui.notificationlist.component

data class NotificationCategoryState(
    val title: String,
    val text: String,
    val imageUrl: String? = null,
    val lastNotificationDate: String? = null,
    val unreadNotificationsString: String? = null,
)
