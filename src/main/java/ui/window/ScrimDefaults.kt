package ui.window

import graphics.color.Color2
import http.ColorOps
import graphics.colorspace.ColorSpaces

object ScrimDefaults {
    // 30% black
    val scrimColor = ColorOps.colorOf(0.0f, 0.0f, 0.0f, 0.3f, ColorSpaces.SRGB)

    /**
     * Lays the 30% black scrim over the given color, so any color comes back darker by the scrim's
     * alpha.
     */
    val colorMixer: (Color2) -> Color2 = { c ->
        val color = ColorOps.blend(
            scrimColor,
            c.value
        )
        Color2(color)
    }
}
