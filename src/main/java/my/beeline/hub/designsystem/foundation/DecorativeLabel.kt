/*
 * Holds ten label colors, eight hues plus dark and light grey, as one immutable value with copy().
 */
package my.beeline.hub.designsystem.foundation

import androidx.compose.ui.graphics.Color

data class DecorativeLabel(
    val green: Color,
    val red: Color,
    val blue: Color,
    val yellow: Color,
    val orange: Color,
    val violet: Color,
    val teal: Color,
    val raspberry: Color,
    val darkGrey: Color,
    val lightGrey: Color,
)
