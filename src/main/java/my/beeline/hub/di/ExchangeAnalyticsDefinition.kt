/*
 * Builds ExchangeAnalytics for Koin from the resolving scope and call parameters.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.ExchangeAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ExchangeAnalyticsDefinition : Function2<Scope, ParametersHolder, ExchangeAnalytics> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ExchangeAnalytics {
        // The reporter is looked up in that scope, and Koin throws if none exists.
        return ExchangeAnalytics(p1.get<AnalyticsReporter>())
    }

}
