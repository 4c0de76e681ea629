/*
 * Groups the session and auth steps that a PIN check needs into one holder.
 */
package my.beeline.hub.ui.auth.pin.domain

class CheckPinAuthUseCases(
    val refreshAuth: RefreshAuthUseCase,
    val logout: LogoutUseCase,
    val updatePinSessionUseCase: UpdatePinSessionUseCase,
    val checkSessionExpiredAndClear: CheckSessionExpiredAndClearUseCase
)
