package app.theme.colors

import androidx.compose.ui.graphics.Color

data class BackgroundColors(
    val defaultColor: Color,
    val elevatedColor: Color,
    val inverseColor: Color,
    val staticColor: BgStaticColors
) {
    /**
     * Property names end in "Color", but the printed labels drop that suffix.
     */
    override fun toString(): String =
        "Bg(default=$defaultColor, elevated=$elevatedColor, inverse=$inverseColor, static=$staticColor)"
}
