package my.beeline.hub.designsystem.foundation

import androidx.compose.ui.graphics.Color

/**
 * Text role colors; onColor, onAccent, onNeutral and onInverse are chosen by the background the
 * text sits on.
 */
data class TextColors(
    val primary: Color,
    /** Default typography color */
    val paragraph: Color,
    val secondary: Color,
    val disabled: Color,
    val positive: Color,
    val negative: Color,
    val informative: Color,
    val beta: Color,
    /** Text color to be used on solid backgrounds (like negative, positive, informative) */
    val onColor: Color,
    /** Text color to be used on solid backgrounds (like brand prime or status colors) */
    val onAccent: Color,
    /** Text color to be used for contrast on neutral backgrounds */
    val onNeutral: Color,
    /** Text color to be used for contrast on inverse background */
    val onInverse: Color,
)
