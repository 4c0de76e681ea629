package my.beeline.hub.data.notifications.models

/**
 * Response model holding notifications grouped by category.
 */
data class NotificationsResponse(
    /**
     * List of notification categories with their messages
     */
    val notificationsContent: List<NotificationCategoryDto>
)
