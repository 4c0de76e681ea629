/*
 * Results a new-PIN component reports; Success carries the PIN as text.
 */
package app.pin

sealed interface NewPinOutput {
    data class Success(val pin: String): NewPinOutput
}
