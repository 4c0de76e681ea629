/*
 * Holds default, elevated and inverse background colours plus a static set. JvmName fixes the Java
 * getter names of the Color properties, and toString shortens the label to Bg.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color

data class BackgroundColors(
    @get:JvmName("getDefaultColor") val defaultColor: Color,
    @get:JvmName("getElevatedColor") val elevatedColor: Color,
    @get:JvmName("getInverseColor") val inverseColor: Color,
    val staticColor: BgStaticColors
) {
    override fun toString(): String =
        "Bg(default=$defaultColor, elevated=$elevatedColor, inverse=$inverseColor, static=$staticColor)"
}
