/*
 * Counts wrong PIN entries for the life of one instance and maps each count to a translated error
 * message or to a block signal.
 */
package app.flow

import localization.Translator

class PinAttemptCounter(private val strings: Translator) {
    sealed interface PinAttemptResult {
        data object Blocked : PinAttemptResult
        data class Error(val message: String) : PinAttemptResult
    }

    private var attempts = 0

    /**
     * Calls one and two give the generic message, call three the ATTEMPT_2 key, call four the
     * ATTEMPT_1 key and call five Blocked. The count never resets, so a sixth call throws
     * IllegalStateException from error().
     */
    fun registerAttempt(): PinAttemptResult {
        attempts++
        return when (attempts) {
            1, 2 -> PinAttemptResult.Error(strings.translate(PIN_ERROR_WRONG))
            3 -> PinAttemptResult.Error(strings.translate(PIN_ERROR_WRONG_ATTEMPT_2))
            4 -> PinAttemptResult.Error(strings.translate(PIN_ERROR_WRONG_ATTEMPT_1))
            5 -> PinAttemptResult.Blocked
            else -> error("Invalid attempts count")
        }
    }

    companion object {
        const val PIN_ERROR_WRONG = "pin_error_wrong"
        const val PIN_ERROR_WRONG_ATTEMPT_1 = "pin_error_wrong_attempt_1"
        const val PIN_ERROR_WRONG_ATTEMPT_2 = "pin_error_wrong_attempt_2"
    }
}
