/*
 * Gives Koin a factory function producing MapsAnalytics from the resolving scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.MapsAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MapsAnalyticsDefinition : Function2<Scope, ParametersHolder, MapsAnalytics> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): MapsAnalytics {
        // The reporter is fetched from the passed scope, throwing if absent.
        return MapsAnalytics(p1.get<AnalyticsReporter>())
    }

}
