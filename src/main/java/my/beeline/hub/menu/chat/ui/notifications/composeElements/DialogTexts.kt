/*
 * Holds the four strings that DeleteNotificationsDialog displays.
 */
package my.beeline.hub.menu.chat.ui.notifications.composeElements

data class DialogTexts(
    val title: String,
    val text: String,
    val buttonPositiveText: String,
    val buttonNegativeText: String
)
