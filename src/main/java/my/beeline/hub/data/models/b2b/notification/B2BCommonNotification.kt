package my.beeline.hub.data.models.b2b.notification

/**
 * A B2B notification as the screens show it, mapped from [B2BCommonNotificationDto].
 */
data class B2BCommonNotification(
    val id: String?,
    val title: String?,
    val text: String?,
)
