package app.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Label colours for text on coloured, accent, neutral, black, inverse and brand backgrounds (app.colors2.LabelOn in decompiled form).
 */
data class LabelOnColors(
    val color: Color,
    val accent: Color,
    val neutral: Color,
    val black: Color,
    val inverse: Color,
    val brand: Color
)
