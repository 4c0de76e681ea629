/*
 * The outcome of PIN creation: Confirm carries the entered PIN string.
 */
package pin3

internal sealed interface PinConfirmation {
    data class Confirm(
        val pin: String,
    ) : PinConfirmation
}
