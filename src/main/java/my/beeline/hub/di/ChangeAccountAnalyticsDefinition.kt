/*
 * Supplies Koin with a function that builds ChangeAccountAnalytics from the scope resolving it.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.ChangeAccountAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChangeAccountAnalyticsDefinition :
    Function2<Scope, ParametersHolder, ChangeAccountAnalytics> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ChangeAccountAnalytics {
        // Its only dependency, AnalyticsReporter, is resolved from that scope, and Koin throws if
        // it is absent.
        return ChangeAccountAnalytics(p1.get<AnalyticsReporter>())
    }

}
