/*
 * Forwards every ClientPass the status flow emits to handleStatus as a client-check result.
 */
package app.auth.viewmodel

import app.onboarding.ClientPass
import kotlinx.coroutines.flow.FlowCollector

class ClientCollector(private val viewModel: AuthViewModel):FlowCollector<ClientPass> {
    override suspend fun emit(value: ClientPass) {
        viewModel.handleStatus(value,fromCheck = true)
    }

}
