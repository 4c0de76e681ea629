package app.colors2

import androidx.compose.ui.graphics.Color

/**
 * Цвета лейблов.
 */
data class Label(
    val primary: Color,
    val paragraph: Color,
    val secondary: Color,
    val tretiary: Color,
    val disabled: Color,
    val positive: Color,
    val negative: Color,
    val informative: Color,
    val beta: Color,
    val on: LabelOn
)
