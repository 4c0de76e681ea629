/*
 * Supplies Koin with a function that builds PushAnalytics from the scope resolving it.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.PushAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PushAnalyticsDefinition : Function2<Scope, ParametersHolder, PushAnalytics> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): PushAnalytics {
        // The reporter is looked up in that scope, and a missing definition throws.
        return PushAnalytics(
            p1.get<AnalyticsReporter>()
        )
    }

}
