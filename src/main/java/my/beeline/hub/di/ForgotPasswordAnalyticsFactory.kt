/*
 * Koin factory for ForgotPasswordAnalytics, resolving its single constructor dependency from the
 * scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.ForgotPasswordAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ForgotPasswordAnalyticsFactory : Function2<Scope, ParametersHolder, ForgotPasswordAnalytics> {
    /**
     * Parameters passed through holder are never read.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ForgotPasswordAnalytics =
        ForgotPasswordAnalytics(scope.get())
}
