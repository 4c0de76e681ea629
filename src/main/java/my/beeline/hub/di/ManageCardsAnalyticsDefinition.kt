/*
 * Supplies Koin with a function that creates ManageCardsAnalytics from the scope resolving it.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.ManageCardsAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ManageCardsAnalyticsDefinition : Function2<Scope, ParametersHolder, ManageCardsAnalytics> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ManageCardsAnalytics {
        // AnalyticsReporter comes from that scope and must be registered there or the lookup
        // fails.
        return ManageCardsAnalytics(p1.get<AnalyticsReporter>())
    }

}
