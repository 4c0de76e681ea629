/*
 * Updates the account, resets the pending state to Idle, then refreshes via requestByRefreshToken;
 * cancellation is rethrown, and other failures reach handleError as IOException.
 */
package app.auth.viewmodel

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class RequestAccountUpdateCoroutine {

    suspend fun AuthViewModel.invoke() {
        try {
            client.updateAccount()
            // Retry compareAndSet until Idle replaces the value just read, so a concurrent write
            // is never lost.
            do {
                val currentValue = pendingState.value
            } while (!pendingState.compareAndSet(
                    currentValue,
                    AccountUpdateResult.Idle
                )
            )
            requestByRefreshToken()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            handleError(e as? IOException ?: IOException(e), 516)
        }
    }
}
