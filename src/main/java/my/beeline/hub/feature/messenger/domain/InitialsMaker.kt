/*
 * Builds an avatar label and background color from a first and last name, for use in Compose UI.
 */
package my.beeline.hub.feature.messenger.domain

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import my.beeline.hub.design.ColorUtils
import my.beeline.hub.feature.messenger.ChatUtils

@Stable
class InitialsMaker(
    private val firstName: String,
    private val lastName: String,
) {

    fun getInitialsBackground(): Color {
        // The name is uppercased before coloring, so names that differ only in letter case get the
        // same color.
        ColorUtils.run { "$firstName$lastName".uppercase().toHslColor() }.let {
            return Color(it)
        }
    }

    /**
     * An emoji name is kept whole and any other name gives its first character. For example,
     * "anna" and "lee" give "AL", and an empty name adds nothing.
     */
    fun getInitials(): String {
        return "${if (ChatUtils.isEmoji(firstName).not()) firstName.take(1) else firstName}${if (ChatUtils.isEmoji(lastName).not()) lastName.take(1) else lastName}".uppercase()
    }
}
