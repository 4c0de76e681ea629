/*
 * Holds the number of PIN positions and how many are entered, for PinIndicator.
 */
package my.beeline.hub.ui.auth.pin.ui

data class PinIndicatorState(
    val length: Int = 4,
    val filled: Int = 0,
)
