/*
 * Bundles the request, vibration, auth and save steps for PIN confirmation.
 */
package my.beeline.hub.ui.auth.pin.domain

class ConfirmPinUseCases(
    val postPinRequests: PostPinRequestsUseCase,
    val vibrate: VibrateUseCase,
    val auth: PinAuthUseCase,
    val savePin: SavePinUseCase
)
