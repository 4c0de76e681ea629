/*
 * Describes one decorative hue: an accent color, plus surface and fill colors that each pair with
 * an "on" color for content drawn over them.
 */
package my.beeline.hub.designsystem.foundation

import androidx.compose.ui.graphics.Color

data class DecorativeColors(
    val accent: Color,
    val surface: Color,
    val onSurface: Color,
    @get:JvmName("getFill") val fill: Color,
    @get:JvmName("getOnFill") val onFill: Color,
)
