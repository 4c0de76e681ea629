package my.beeline.hub.designsystem.foundation

import androidx.compose.ui.graphics.Color

/**
 * Surface role colors as plain values; data class equality lets two palettes compare equal when
 * every color matches.
 */
data class SurfaceColors(
    /** Used for text and icons placed on accent colors (Primary, Brand, Accent) */
    val onPrimary: Color,
    /** Used for text and icons set on Secondary */
    val onSecondary: Color,
    val inverse: Color,
    val accent: Color,
    val positive: Color,
    val negative: Color,
    val informative: Color,
)
