/*
 * Clears the registration-succeeded flag, then starts a client pass and forwards its status;
 * cancellation is rethrown, and other failures reach handleError as IOException.
 */
package app.auth.viewmodel

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

class RequestStartClientPassCoroutine {

    suspend fun AuthViewModel.invoke() {
        try {
            session.setRegistrationSucceeded(false)
            handleStatus(client.startClientPass())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            handleError(e as? IOException ?: IOException(e), 511)
        }
    }
}
