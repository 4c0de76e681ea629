/*
 * Holds one notification's text, time, and optional date, image and link; only isRead is mutable,
 * and it defaults to true.
 */
package my.beeline.hub.feature.messenger.api.model.notifications

data class Notification(
    val id: Long,
    val title: String,
    val message: String,
    val time: String,
    val actionButtonText: String,
    val date: String? = null,
    val imageUrl: String? = null,
    val actionUrl: String? = null,
    val isFirstOnThisDay: Boolean = false,
    var isRead: Boolean = true
)
