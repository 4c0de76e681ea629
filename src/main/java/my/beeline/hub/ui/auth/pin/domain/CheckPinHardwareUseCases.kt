/*
 * Bundles the vibration and biometry steps for the PIN check flow.
 */
package my.beeline.hub.ui.auth.pin.domain

class CheckPinHardwareUseCases(
    val vibrate: VibrateUseCase,
    val biometry: PinBiometryUseCases
)
