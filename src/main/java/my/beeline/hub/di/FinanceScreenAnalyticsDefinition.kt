/*
 * Koin factory that creates a FinanceScreenAnalytics, wiring in the AnalyticsReporter and
 * Preferences found in the calling scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.FinanceScreenAnalytics
import my.beeline.hub.data.preferences.Preferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FinanceScreenAnalyticsDefinition : Function2<Scope, ParametersHolder, FinanceScreenAnalytics> {

    /**
     * The reporter comes before Preferences, matching the constructor. Injection parameters are
     * unused, so callers cannot override either dependency.
     */
    override fun invoke(it: Scope, parameters: ParametersHolder): FinanceScreenAnalytics =
        FinanceScreenAnalytics(it.get<AnalyticsReporter>(), it.get<Preferences>())
}
