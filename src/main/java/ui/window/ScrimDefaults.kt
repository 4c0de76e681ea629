/*
 * Supplies a fixed 30% black scrim colour and a function that composites it over any given colour
 * to darken it.
 */
package ui.window

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.compositeOver

object ScrimDefaults {
    // 30% black
    val scrimColor = Color(0.0f, 0.0f, 0.0f, 0.3f, ColorSpaces.Srgb)

    val colorMixer: (Color) -> Color = { c ->
        val color = scrimColor.compositeOver(
            c
        )
        color
    }
}
