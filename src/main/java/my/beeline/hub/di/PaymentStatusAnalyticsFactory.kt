/*
 * Koin factory building PaymentStatusAnalytics from two dependencies resolved out of the scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.PaymentStatusAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PaymentStatusAnalyticsFactory : Function2<Scope, ParametersHolder, PaymentStatusAnalytics> {
    /**
     * Holder is unused, and both types are inferred.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): PaymentStatusAnalytics =
        PaymentStatusAnalytics(scope.get(), scope.get())
}
