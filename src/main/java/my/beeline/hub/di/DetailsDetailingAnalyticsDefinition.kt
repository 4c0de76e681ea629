/*
 * Gives Koin a factory function, shaped like a definition lambda, that creates
 * DetailsDetailingAnalytics.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.DetailsDetailingAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DetailsDetailingAnalyticsDefinition :
    Function2<Scope, ParametersHolder, DetailsDetailingAnalytics> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): DetailsDetailingAnalytics {
        // Its single AnalyticsReporter dependency is resolved from the scope passed in, throwing
        // if unregistered.
        return DetailsDetailingAnalytics(p1.get<AnalyticsReporter>())
    }

}
