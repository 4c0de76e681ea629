/*
 * Gives Koin a factory function that builds SebAnalytics from two dependencies in the resolving
 * scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.SebAnalytics
import my.beeline.hub.data.preferences.Preferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SebAnalyticsDefinition : Function2<Scope, ParametersHolder, SebAnalytics> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): SebAnalytics {
        // The reporter is passed first and Preferences second, matching the constructor order, and
        // both must be registered.
        return SebAnalytics(
            p1.get<AnalyticsReporter>(),
            p1.get<Preferences>()
        )
    }

}
