/*
 * Holds the PIN length, 4, which equals PinBuilder's default maxLength.
 */
package my.beeline.hub.ui.auth.pin.domain

object PinConfig {
    const val PIN_LENGTH = 4
}
