/*
 * Input a PIN keyboard reports: a digit press with its value, backspace, or biometry.
 */
package my.beeline.hub.ui.auth.pin.ui

sealed interface PinKeyboardEvent {
    data class DigitClick(val digit: Int) : PinKeyboardEvent
    object BackspaceClick : PinKeyboardEvent
    object BiometryClick : PinKeyboardEvent
}
