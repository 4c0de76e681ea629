/*
 * Makes one onboarding-pass request from the first and last name currently held in AuthApiClient.
 * It converts the response to a ClientPass with PassportDetailsLambda and emits that single value
 * to the given collector.
 */
package app.auth2

import app.onboarding.CheckClientRequest
import app.onboarding.ClientPass
import lambda.PassportDetailsLambda
import kotlinx.coroutines.flow.FlowCollector

class CheckClientSuspend(
    private val state: AuthApiClient
) {
    suspend fun collect(collector: FlowCollector<ClientPass>) {
        val response = state.remoteApi.onboardingPassV3(
            onboardingPassRequest = CheckClientRequest(
                firstName = state.firstName,
                lastName = state.lastName
            )
        )
        val downstream = PassportDetailsLambda.toClientPass(response)
        collector.emit(
            value = downstream
        )
    }
}
