/*
 * Defines sticky notification content: an id, a notice level used as the icon, text, gradient
 * colors and an optional button, all kept in one data class that implements the marker interface.
 */
package app.colors

import androidx.compose.ui.graphics.Color

interface StickyNotification {

    data class StickyNotificationModel(
        val id: String,
        val icon: NoticeLevel,
        val text: String,
        val gradient: List<Color>,
        val button: Button?
    ) : StickyNotification {
        /**
         * Pairs a button label with its deeplink string.
         */
        data class Button(val text: String, val deeplink: String)

        // The colors are printed wrapped as Gradient(colors=...)
        override fun toString(): String =
            "StickyNotificationModel(id=$id, icon=$icon, text=$text, gradient=Gradient(colors=$gradient), button=$button)"
    }
}
