/*
 * Builds CalendarAnalytics for Koin, shaped as a definition lambda taking scope and parameters.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.CalendarAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CalendarAnalyticsDefinition : Function2<Scope, ParametersHolder, CalendarAnalytics> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): CalendarAnalytics {
        // The reporter is fetched from the passed scope at each invocation.
        return CalendarAnalytics(p1.get<AnalyticsReporter>())
    }

}
