package app.colors2

import androidx.compose.ui.graphics.Color

/**
 * Цвета фонов.
 */
data class Bg(
    val default: Color,
    val elevated: Color,
    val inverse: Color,
    val static: BgStatic
)
