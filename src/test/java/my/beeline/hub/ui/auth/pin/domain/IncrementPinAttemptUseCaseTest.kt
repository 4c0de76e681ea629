/*
 * Feeds five wrong PINs in a row to one IncrementPinAttemptUseCase and checks the results: the
 * plain error twice, then warnings counting down from 2 to 1, then Blocked on the fifth.
 */
package my.beeline.hub.ui.auth.pin.domain

import my.beeline.hub.localization.LocalizationManager
import org.junit.Assert.assertEquals
import org.junit.Test

class IncrementPinAttemptUseCaseTest {

    /**
     * Returns each key unchanged, so results compare against the localization keys themselves.
     */
    private val keys = object : LocalizationManager {
        override fun getString(key: String) = key
    }

    @Test
    fun wrongPinsWarnThenBlockOnTheFifth() {
        val useCase = IncrementPinAttemptUseCase(keys)
        val results = List(5) { useCase.execute() }
        assertEquals(
            listOf(
                IncrementPinAttemptUseCase.Result.Error("pin_error_wrong"),
                IncrementPinAttemptUseCase.Result.Error("pin_error_wrong"),
                IncrementPinAttemptUseCase.Result.Error("pin_error_wrong_attempt_2"),
                IncrementPinAttemptUseCase.Result.Error("pin_error_wrong_attempt_1"),
                IncrementPinAttemptUseCase.Result.Blocked,
            ),
            results
        )
    }
}
