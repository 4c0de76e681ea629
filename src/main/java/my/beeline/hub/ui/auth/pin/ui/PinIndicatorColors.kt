/*
 * Pairs the colors a PIN indicator uses when normal and when filled.
 */
package my.beeline.hub.ui.auth.pin.ui

import androidx.compose.ui.graphics.Color

data class PinIndicatorColors(
    val normal: Color,
    val filled: Color
)
