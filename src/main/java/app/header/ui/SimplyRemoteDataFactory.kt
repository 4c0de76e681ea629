/*
 * Builds PaymentsAnalytics for Koin around a screen navigator resolved from the scope, creating a
 * new instance per request.
 */
package app.header.ui

import attachinfo.PaymentsAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SimplyRemoteDataFactory : Function2<Scope, ParametersHolder, PaymentsAnalytics> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PaymentsAnalytics {
        return PaymentsAnalytics(
            screenNavigator = p1.get()
        )
    }
}
