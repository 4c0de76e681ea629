/*
 * Supplies Koin with a factory function, shaped like a definition lambda, that builds
 * AccordeonAnalytics.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AccordeonAnalytics
import my.beeline.hub.analytics.AnalyticsReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccordeonAnalyticsDefinition : Function2<Scope, ParametersHolder, AccordeonAnalytics> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): AccordeonAnalytics {
        // The reporter is resolved from the scope Koin passes in, so a missing definition throws
        // here.
        return AccordeonAnalytics(p1.get<AnalyticsReporter>())
    }

}
