/*
 * Copies the router's connection state into the view model's UI state. run collects the flow from
 * vm.router.initialize() and sets isConnected for each value, suspending while that flow keeps
 * emitting.
 */
package messenger.root

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import messenger.data.ConnectionState

class FetchConnectionStatusCoroutine(
    private val vm: MessengerViewModel
) {
    suspend fun run() {
        vm.router.initialize().collect(FetchedConnectionStatusEmitter(vm))
    }

    class FetchedConnectionStatusEmitter(
        private val vm: MessengerViewModel
    ) : FlowCollector<ConnectionState> {

        override suspend fun emit(new: ConnectionState) {
            // update may rerun this lambda under contention, so it must stay free of side effects.
            vm.uiState.update { oldState ->
                oldState.copy(
                    isConnected = new == ConnectionState.CONNECTED
                )
            }
        }
    }
}
