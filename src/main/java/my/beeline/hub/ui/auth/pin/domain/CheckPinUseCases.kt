/*
 * Top-level holder for the PIN check flow, nesting the auth and hardware groups beside four single
 * steps.
 */
package my.beeline.hub.ui.auth.pin.domain

class CheckPinUseCases(
    val auth: CheckPinAuthUseCases,
    val hardware: CheckPinHardwareUseCases,
    val checkPin: CheckPinUseCase,
    val postPinRequests: PostPinRequestsUseCase,
    val incrementPinAttempt: IncrementPinAttemptUseCase,
    val activateExperiments: ActivateExperimentsUseCase
)
