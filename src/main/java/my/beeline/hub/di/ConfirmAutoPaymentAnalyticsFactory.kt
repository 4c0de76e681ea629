/*
 * Koin factory building ConfirmAutoPaymentAnalytics from one dependency resolved out of the scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.ConfirmAutoPaymentAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ConfirmAutoPaymentAnalyticsFactory : Function2<Scope, ParametersHolder, ConfirmAutoPaymentAnalytics> {
    /**
     * Ignores holder; scope.get() infers the wanted type from the constructor parameter.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ConfirmAutoPaymentAnalytics =
        ConfirmAutoPaymentAnalytics(scope.get())
}
