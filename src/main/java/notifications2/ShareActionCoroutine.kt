/*
 * Logs a share analytics event by id, then emits ShareText with the notification's message and any
 * action URL.
 */
package notifications2

import app.dashboard.Notification2

suspend fun NotificationsViewModel.shareAction(notification: Notification2) {
    val id = notification.id
    analytics.trackEvent("share_notification", mapOf("id" to id))
    eventChannel.emit(NotificationsViewModel.UiEvent.ShareText(buildNotificationText(notification)))
}
