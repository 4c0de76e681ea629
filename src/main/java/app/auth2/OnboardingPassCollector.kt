/*
 * Forwards each ClientPass downstream after copying its customerWorkflowId and workflowStageCode,
 * with null replaced by empty, into the AuthApiClient's firstName and lastName.
 */
package app.auth2

import app.onboarding.ClientPass
import kotlinx.coroutines.flow.FlowCollector

class OnboardingPassCollector(
    private val downstream: FlowCollector<ClientPass>,
    private val state: AuthApiClient
) : FlowCollector<ClientPass> {
    override suspend fun emit(value: ClientPass) {
        state.firstName = value.customerWorkflowId ?: ""
        state.lastName = value.workflowStageCode ?: ""
        downstream.emit(value = value)
    }
}
