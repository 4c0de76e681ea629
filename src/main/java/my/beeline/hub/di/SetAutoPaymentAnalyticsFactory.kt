/*
 * Koin factory for SetAutoPaymentAnalytics, resolving one dependency from the given scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.SetAutoPaymentAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SetAutoPaymentAnalyticsFactory : Function2<Scope, ParametersHolder, SetAutoPaymentAnalytics> {
    /**
     * scope.get() throws if the inferred type has no definition.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): SetAutoPaymentAnalytics =
        SetAutoPaymentAnalytics(scope.get())
}
