/*
 * Follows the messenger repository's connection state, setting uiState.isConnected to true only
 * for CONNECTED and to false for every other state.
 */
package messenger.root

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import messenger.data.ConnectionState

internal class VerifyConnectionStatusCoroutine(
    private val vm: MessengerViewModel
) {
    suspend fun run() {
        vm.messengerRepository.connectionState.collect(ConnectionStatusEmitter(vm))
    }

    class ConnectionStatusEmitter(
        private val vm: MessengerViewModel
    ) : FlowCollector<ConnectionState> {
        override suspend fun emit(new: ConnectionState) {
            // update applies the copy to the latest state, so fields changed by other collectors
            // are kept.
            vm.uiState.update { oldState ->
                oldState.copy(
                    isConnected = new == ConnectionState.CONNECTED
                )
            }
        }
    }
}
