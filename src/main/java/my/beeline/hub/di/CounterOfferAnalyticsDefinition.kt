/*
 * Builds CounterOfferAnalytics for Koin in the form of a definition lambda over scope and
 * parameters.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.CounterOfferAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CounterOfferAnalyticsDefinition :
    Function2<Scope, ParametersHolder, CounterOfferAnalytics> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): CounterOfferAnalytics {
        // AnalyticsReporter is taken from the same scope on each call.
        return CounterOfferAnalytics(p1.get<AnalyticsReporter>())
    }

}
