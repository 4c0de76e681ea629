/*
 * Checks the entered PIN by exact string equality with Preferences.pin.
 */
package my.beeline.hub.ui.auth.pin.domain

import my.beeline.hub.data.preferences.Preferences

class CheckPinUseCase(
    private val preferences: Preferences
) {
    fun execute(pin: String): Boolean {
        return pin == preferences.pin
    }
}
