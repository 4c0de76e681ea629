/*
 * Describes one UI notification: its id, context list, text, colors, icon, link and type, all
 * nullable.
 */
package my.beeline.hub.data.games.data

class UiNotification(
    val id: String?,
    val context: List<String>?,
    val text: String?,
    val color: String?,
    val textColor: String?,
    val iconUrl: String?,
    val url: String?,
    val uiNotificationType: UiNotificationType?
)
