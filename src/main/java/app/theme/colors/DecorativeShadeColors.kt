package app.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * One decorative hue: its accent, a surface with the colour on it, and a fill with the colour on it (app.colors2.DecorativeColors2 in decompiled form).
 */
data class DecorativeShadeColors(
    val accent: Color,
    val surface: Color,
    val onSurface: Color,
    val fill: Color,
    val onFill: Color
)
