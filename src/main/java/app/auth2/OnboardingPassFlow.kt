/*
 * Flow decorator that collects the upstream through an OnboardingPassCollector. Every value
 * updates the shared AuthApiClient before it reaches the caller's collector, in the same order and
 * coroutine.
 */
package app.auth2

import app.onboarding.ClientPass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnboardingPassFlow(
    private val upstream: Flow<ClientPass>,
    private val state: AuthApiClient
) : Flow<ClientPass> {
    override suspend fun collect(collector: FlowCollector<ClientPass>) {
        upstream.collect(
            collector = OnboardingPassCollector(
                downstream = collector,
                state = state
            )
        )
    }
}
