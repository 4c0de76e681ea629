/*
 * Bundles the use cases for PIN checking, logout, attempts and vibration.
 */
package my.beeline.hub.ui.auth.pin.domain

class OldPinUseCases(
    val logout: LogoutUseCase,
    val checkPin: CheckPinUseCase,
    val incrementPinAttempt: IncrementPinAttemptUseCase,
    val vibrate: VibrateUseCase,
)
