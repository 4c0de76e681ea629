/*
 * Maps the repository's delivery state onto AuthState values for a multi-action callback, through
 * a private collector. Loading is reported as Done, Done as Idle, and an error as Failure with its
 * message and code.
 */
package app.connector.observers

import app.callbacks2.MultiActionLambda
import app.auth.viewmodel.ViewState
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.FlowCollector

class SelectRegionsObserver(
    private val connector: AppSettingsHolder,
    private val callback: MultiActionLambda
) {
    /**
     * Observes the repository's deliveryState and forwards loading, non-empty
     * errors and completion to the callback.
     */
    suspend fun observe() {
        // Reads _deliveryState through a read-only StateFlow view, so collection suspends until
        // cancelled.
        connector.repository._deliveryState.asStateFlow().collect(
            SelectRegionsCollector(callback)
        )
    }

    private class SelectRegionsCollector(
        private val callback: MultiActionLambda
    ) : FlowCollector<ViewState> {
        
        override suspend fun emit(value: ViewState) {
            when (value) {
                is ViewState.Loading -> {
                    callback(AuthState.Done)
                }
                
                is ViewState.OnError -> {
                    // An error with an empty message is not forwarded, and other view states fall
                    // to the empty branch.
                    if (value.errorMessage.isNotEmpty()) {
                        callback(
                            AuthState.Failure(
                                value.errorMessage,
                                value.errorCode)
                        )
                    }
                }
                
                is ViewState.Done -> {
                    callback(AuthState.Idle)
                }

                else -> {}
            }
        }
    }
}
