/*
 * Marks the check as running and feeds each emitted pass to handleStatus. Cancellation is
 * rethrown, and other failures are reported as error 515.
 */
package app.auth.viewmodel

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

suspend fun AuthViewModel.checkClient() {
    _clientState.value = ClientState.Checking
    try {
        client.clientStatus().collect(ClientCollector(this))
    } catch (error:Throwable){
       if (error is CancellationException) throw error
       handleError(error as? IOException ?: IOException(error),515,true)
    }
}
