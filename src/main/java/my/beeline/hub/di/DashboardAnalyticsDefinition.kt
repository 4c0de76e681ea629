/*
 * Koin factory that builds a DashboardAnalytics from an AnalyticsReporter and Preferences, both
 * resolved in the calling scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.DashboardAnalytics
import my.beeline.hub.data.preferences.Preferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DashboardAnalyticsDefinition : Function2<Scope, ParametersHolder, DashboardAnalytics> {

    /**
     * Parameters passed at injection are never read. Both dependencies must be defined, or
     * resolution fails.
     */
    override fun invoke(it: Scope, parameters: ParametersHolder): DashboardAnalytics =
        DashboardAnalytics(it.get<AnalyticsReporter>(), it.get<Preferences>())
}
