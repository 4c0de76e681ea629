/*
 * Collects the onboarding-pass status stream for one pass id, passing each status to handleStatus;
 * cancellation propagates, and other failures become IOException with code 514.
 */
package app.auth.viewmodel

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class RequestOnboardingPassCoroutine(private val passId: String) {

    suspend fun AuthViewModel.invoke() {
        try {
            client.observeOnboardingPass(passId).collect { status ->
                handleStatus(status)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e as? IOException ?: IOException(e), 514)
        }
    }
}
