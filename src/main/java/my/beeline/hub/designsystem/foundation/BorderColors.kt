/*
 * Bundles six border colors: default and disabled, plus negative, positive, accent and informative
 * tones.
 */
package my.beeline.hub.designsystem.foundation

import androidx.compose.ui.graphics.Color

data class BorderColors(
    val default: Color,
    val disabled: Color,
    val negative: Color,
    val positive: Color,
    val accent: Color,
    val informative: Color,
)
