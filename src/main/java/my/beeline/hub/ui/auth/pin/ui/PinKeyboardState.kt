/*
 * Keyboard state with a single flag for the biometry key, off by default.
 */
package my.beeline.hub.ui.auth.pin.ui

data class PinKeyboardState(
    val isShowBiometry: Boolean = false,
)
