/*
 * Counts wrong PIN entries and maps each count to a localized error message or to a blocked state.
 */
package my.beeline.hub.ui.auth.pin.domain

import my.beeline.hub.localization.LocalizationManager

class IncrementPinAttemptUseCase(
    private val localizationManager: LocalizationManager
) {
    /**
     * Kept per instance and never reset here.
     */
    private var attempts = 0

    fun execute(): Result {
        // Example: calls one and two give pin_error_wrong, the third gives ..._attempt_2, the
        // fourth ..._attempt_1, and the fifth gives Blocked. A sixth call throws
        // IllegalStateException.
        return when (++attempts) {
            1, 2 -> Result.Error(localizationManager.getString("pin_error_wrong"))
            3 -> Result.Error(localizationManager.getString("pin_error_wrong_attempt_2"))
            4 -> Result.Error(localizationManager.getString("pin_error_wrong_attempt_1"))
            5 -> Result.Blocked
            else -> error("Invalid attempts count")
        }
    }

    sealed interface Result {
        data class Error(val message: String) : Result
        object Blocked : Result
    }
}
