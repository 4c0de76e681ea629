/*
 * Bundles the biometry checks and the prompt creation.
 */
package my.beeline.hub.ui.auth.pin.domain

class PinBiometryUseCases(
    val checkEnabled: CheckBiometryEnabledUseCase,
    val createPrompt: CreateBiometryPromptUseCase,
)
