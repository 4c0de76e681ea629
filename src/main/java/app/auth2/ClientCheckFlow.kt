/*
 * Flow decorator that collects the upstream through a ClientCheckCollector. Every value updates
 * the shared AuthApiClient before it reaches the caller's collector, in the same order and
 * coroutine.
 */
package app.auth2

import app.onboarding.ClientPass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClientCheckFlow(
    private val upstream: Flow<ClientPass>,
    private val state: AuthApiClient
) : Flow<ClientPass> {
    override suspend fun collect(collector: FlowCollector<ClientPass>) {
        upstream.collect(
            collector = ClientCheckCollector(
                downstream = collector,
                state = state
            )
        )
    }
}
