/*
 * Describes one notification, and only text is required while every other field may be null.
 */
package my.beeline.hub.ui.dashboard.domain

data class Notification(
    val id: String?,
    val icon: String?,
    val text: String,
    val backgroundColor: String?,
    val textColor: String?,
    val deeplink: String?,
)
