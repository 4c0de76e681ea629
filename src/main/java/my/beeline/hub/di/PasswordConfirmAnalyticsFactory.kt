/*
 * Koin factory for PasswordConfirmAnalytics; one dependency resolved from the scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.PasswordConfirmAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PasswordConfirmAnalyticsFactory : Function2<Scope, ParametersHolder, PasswordConfirmAnalytics> {
    /**
     * scope.get() throws when no definition matches the inferred type.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): PasswordConfirmAnalytics =
        PasswordConfirmAnalytics(scope.get())
}
