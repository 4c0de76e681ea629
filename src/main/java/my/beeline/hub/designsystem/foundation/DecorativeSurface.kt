/*
 * Holds nine surface colors, eight hues plus one grey, as a single immutable value supporting
 * copy().
 */
package my.beeline.hub.designsystem.foundation

import androidx.compose.ui.graphics.Color

data class DecorativeSurface(
    val green: Color,
    val red: Color,
    val blue: Color,
    val yellow: Color,
    val orange: Color,
    val violet: Color,
    val teal: Color,
    val raspberry: Color,
    val grey: Color,
)
