/*
 * Maps each client state held by the repository onto an AuthState and passes it to a dispatching
 * callback. observe subscribes a private collector whose emit does the translation. Done and Idle
 * map one to one, while Failure carries its message and error code across.
 */
package app.connector.observers

import app.callbacks2.DispatchingCallback
import app.auth.viewmodel.ClientState
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.FlowCollector

class CheckClientObserver(
    private val connector: AppSettingsHolder,
    private val callback: DispatchingCallback
) {
    /**
     * Observes the repository's clientState and forwards every state to the callback.
     */
    suspend fun observe() {
        // Collecting a StateFlow never completes, so this call suspends until the calling
        // coroutine is cancelled. The current value is delivered first.
        connector.repository.clientState.asStateFlow().collect(
            CheckClientCollector(callback))
    }

    private class CheckClientCollector(
        private val callback: DispatchingCallback
    ) : FlowCollector<ClientState> {
        
        override suspend fun emit(value: ClientState) {
            when (value) {
                is ClientState.Done -> {
                    callback(AuthState.Done)
                }
                
                is ClientState.Idle -> {
                    callback(AuthState.Idle)
                }
                
                is ClientState.Failure -> {
                    val message = value.message
                    val errorCode = value.errorCode
                    
                    callback(AuthState.Failure(message, errorCode))
                }
            }
        }
    }
}
