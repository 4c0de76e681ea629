/*
 * Koin factory that builds a PermissionsAnalytics using only the AnalyticsReporter from the
 * calling scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.PermissionsAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PermissionsAnalyticsDefinition : Function2<Scope, ParametersHolder, PermissionsAnalytics> {

    /**
     * Injection parameters are not used, so every instance receives the scope's reporter.
     */
    override fun invoke(it: Scope, parameters: ParametersHolder): PermissionsAnalytics = PermissionsAnalytics(it.get<AnalyticsReporter>())
}
