/*
 * Refreshes the PIN session time by delegating to PinSessionTimeHolder.update with no arguments.
 */
package my.beeline.hub.ui.auth.pin.domain

import my.beeline.hub.session.PinSessionTimeHolder

class UpdatePinSessionUseCase(
  private val pinSessionTimeHolder: PinSessionTimeHolder,
) {
  fun execute() {
    pinSessionTimeHolder.update()
  }
}
