/*
 * Maps the repository's pending account-update state onto AuthState values for a switched handler,
 * through a private collector that observe subscribes. Loading is forwarded as AuthState.Done and
 * Idle as AuthState.Idle.
 */
package app.connector.observers

import app.di.modules.SwitchedHandler
import app.auth.viewmodel.AccountUpdateResult
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.FlowCollector

class ProfileFetchObserver(
    private val connector: AppSettingsHolder,
    private val callback: SwitchedHandler
) {
    /**
     * Observes the repository's pendingState and forwards every state to the callback.
     */
    suspend fun observe() {
        // This suspends until cancelled, because a state flow never ends.
        connector.repository.pendingState.asStateFlow().collect(
            ProfileFetchCollector(callback))
    }

    private class ProfileFetchCollector(
        private val callback: SwitchedHandler
    ) : FlowCollector<AccountUpdateResult> {
        
        override suspend fun emit(value: AccountUpdateResult) {
            when (value) {
                is AccountUpdateResult.Loading -> {
                    callback(AuthState.Done)
                }
                
                is AccountUpdateResult.Idle -> {
                    callback(AuthState.Idle)
                }
                
                is AccountUpdateResult.Failure -> {
                    // A Failure is forwarded without detail: both message and error code are null,
                    // whatever the failed result held.
                    callback(AuthState.Failure(null, null))
                }
            }
        }
    }
}
