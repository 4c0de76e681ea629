package app.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Label colours for text on coloured, accent, neutral, black, inverse and brand backgrounds (app.colors2.LabelOn in decompiled form).
 */
data class LabelOnColors(
    @get:JvmName("getColor") val color: Color,
    @get:JvmName("getAccent") val accent: Color,
    @get:JvmName("getNeutral") val neutral: Color,
    @get:JvmName("getBlack") val black: Color,
    @get:JvmName("getInverse") val inverse: Color,
    @get:JvmName("getBrand") val brand: Color
)
