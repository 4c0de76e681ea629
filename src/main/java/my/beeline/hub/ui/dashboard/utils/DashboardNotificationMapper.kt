package my.beeline.hub.ui.dashboard.utils

import my.beeline.hub.data.models.dashboard.AppNotification
import my.beeline.hub.ui.dashboard.domain.Notification

/**
 * Turns an AppNotification into the dashboard Notification model field by field.
 */
internal class DashboardNotificationMapper {

    /**
     * A null text becomes an empty text, the source's color field becomes backgroundColor, iconUrl
     * becomes icon and url becomes deeplink. Every other field is copied under the same name.
     */
    fun map(notification: AppNotification): Notification {
        return with(notification) {
            Notification(
                id = id,
                icon = iconUrl,
                text = text.orEmpty(),
                textColor = textColor,
                backgroundColor = color,
                deeplink = url,
            )
        }
    }
}
