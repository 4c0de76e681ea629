/*
 * Gives Koin a factory function that produces BonusAnalytics from the resolving scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.BonusAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BonusAnalyticsDefinition : Function2<Scope, ParametersHolder, BonusAnalytics> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): BonusAnalytics {
        // AnalyticsReporter must be registered in that scope or the lookup throws.
        return BonusAnalytics(p1.get<AnalyticsReporter>())
    }

}
