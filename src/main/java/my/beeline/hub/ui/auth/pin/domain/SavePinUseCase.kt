/*
 * Writes the given PIN string to the preferences pin property unchanged.
 */
package my.beeline.hub.ui.auth.pin.domain

import my.beeline.hub.data.preferences.Preferences

class SavePinUseCase(
  private val preferences: Preferences,
) {
  fun execute(pin: String) {
    preferences.pin = pin
  }
}
