/*
 * Triggers one vibration by delegating to VibrationService.vibrate.
 */
package my.beeline.hub.ui.auth.pin.domain

import my.beeline.hub.ui.auth.pin.data.VibrationService

class VibrateUseCase(
  private val vibrationService: VibrationService,
) {
  fun execute() {
    vibrationService.vibrate()
  }
}
