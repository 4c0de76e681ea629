package my.beeline.hub.data.notifications.models

/**
 * Data transfer object for a message.
 */
data class MessagesDto(
    /**
     * Title of the notification/message
     */
    val title: String?,

    /**
     * Body/content of the message
     */
    val body: String?,

    /**
     * Creation date/time of the message
     */
    val createDate: String?,

    /**
     * Text for the action button
     */
    val buttonText: String?,

    /**
     * Deep link for navigation
     */
    val deepLink: String?,

    /**
     * Image URL for the notification
     */
    val imageUrl: String?,

    /**
     * Message identifier
     */
    val messageId: Long?,

    /**
     * Whether the message has been read
     */
    val isRead: Boolean?
)
