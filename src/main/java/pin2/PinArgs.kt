/*
 * Wraps the pin string; toString prints it under the name Args.
 */
package pin2

data class PinArgs(val pin: String) {
    override fun toString(): String = "Args(pin=$pin)"
}
