/*
 * Holds the primary and secondary background colors as one value-compared data class.
 */
package my.beeline.hub.designsystem.foundation

import androidx.compose.ui.graphics.Color

data class BackgroundColors(
    val primary: Color,
    val secondary: Color,
)
