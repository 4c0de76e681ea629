/*
 * Logs a copy analytics event by id, then emits CopyText with the notification's message and any
 * action URL.
 */
package notifications2

import app.dashboard.Notification2

suspend fun NotificationsViewModel.copyAction(notification: Notification2) {
    val id = notification.id
    analytics.trackEvent("copy_notification", mapOf("id" to id))
    eventChannel.emit(NotificationsViewModel.UiEvent.CopyText(buildNotificationText(notification)))
}
