package my.beeline.hub.data.notifications.models

import com.google.gson.annotations.SerializedName

/**
 * Data transfer object for a notification category.
 *
 * A category represents a group of notifications with its unread count and messages page.
 */
data class NotificationCategoryDto(
    /**
     * Category name
     * Maps to "categoryName" field
     */
    @SerializedName("categoryName")
    val category: String?,

    /**
     * Number of unread messages in this category
     * Maps to "numberOfUnReadMessages" field
     */
    @SerializedName("numberOfUnReadMessages")
    val unreadMessages: Int?,

    /**
     * Page containing the messages in this category
     * Maps to "page" field
     */
    @SerializedName("page")
    val notificationsPage: NotificationsPageDto?
)
