/*
 * Holds twelve button colors: accent, neutral and negative styles, each in base, hover, pressed
 * and disabled variants. As a data class, instances compare by value.
 */
package my.beeline.hub.designsystem.foundation

import androidx.compose.ui.graphics.Color

data class ButtonColors(
    val accent: Color,
    val accentHover: Color,
    val accentPressed: Color,
    val accentDisabled: Color,
    val neutral: Color,
    val neutralHover: Color,
    val neutralPressed: Color,
    val neutralDisabled: Color,
    val negative: Color,
    val negativeHover: Color,
    val negativePressed: Color,
    val negativeDisabled: Color,
)
