/*
 * Koin factory for PaymentAnalytics, resolving both constructor dependencies from the scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.PaymentAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PaymentAnalyticsFactory : Function2<Scope, ParametersHolder, PaymentAnalytics> {
    /**
     * Each get() infers its type from its constructor position.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): PaymentAnalytics =
        PaymentAnalytics(scope.get(), scope.get())
}
