/*
 * Turns every navigation event into a request to show the DELIVERY step and ignores the Unit
 * payload.
 */
package app.screens

import kotlinx.coroutines.flow.FlowCollector
import my.beeline.hub.feature.buynumber.root.RootStep

internal class NumbersCollector(private val component: GoldenNumbersComponentImpl) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        component.onPageSelected(RootStep.DELIVERY)
    }
}
