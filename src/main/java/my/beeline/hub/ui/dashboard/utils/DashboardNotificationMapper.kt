package my.beeline.hub.ui.dashboard.utils

import my.beeline.hub.data.models.dashboard.AppNotification
import my.beeline.hub.ui.dashboard.domain.Notification

/**
 * Turns an AppNotification into the dashboard Notification model field by field.
 */
internal class DashboardNotificationMapper {

    /**
     * A null text becomes an empty bodyText, and the source's color field becomes bgColor. Every
     * other field is copied under the same name.
     */
    fun map(notification: AppNotification): Notification {
        return with(notification) {
            Notification(
                id = id,
                iconUrl = iconUrl,
                bodyText = text.orEmpty(),
                textColor = textColor,
                bgColor = color,
                url = url,
            )
        }
    }
}
