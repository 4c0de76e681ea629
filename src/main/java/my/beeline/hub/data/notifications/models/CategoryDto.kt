package my.beeline.hub.data.notifications.models

import com.google.gson.annotations.SerializedName

/**
 * Data transfer object for a message category.
 */
data class CategoryDto(
    /**
     * Category name
     */
    val category: String?,

    /**
     * URL to category icon image
     */
    val iconUrl: String?,

    /**
     * Identifier of the category
     */
    val id: Long?,

    /**
     * Display name of the category
     */
    val name: String?,

    /**
     * Number of unread messages in this category
     * Maps to JSON field "numberUnReadMessage"
     */
    @SerializedName("numberUnReadMessage")
    val unreadMessages: Int?,

    /**
     * The last message in this category
     */
    val lastMessage: MessagesDto?
)
