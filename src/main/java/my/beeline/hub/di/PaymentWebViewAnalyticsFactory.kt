/*
 * Koin factory for PaymentWebViewAnalytics, resolving its single constructor dependency from the
 * scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.PaymentWebViewAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PaymentWebViewAnalyticsFactory : Function2<Scope, ParametersHolder, PaymentWebViewAnalytics> {
    /**
     * Each invocation builds a new instance, and holder is unused.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): PaymentWebViewAnalytics =
        PaymentWebViewAnalytics(scope.get())
}
