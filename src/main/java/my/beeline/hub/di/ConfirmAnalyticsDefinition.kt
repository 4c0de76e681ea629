/*
 * Gives Koin a factory function producing ConfirmAnalytics from the resolving scope.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.ConfirmAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ConfirmAnalyticsDefinition : Function2<Scope, ParametersHolder, ConfirmAnalytics> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): ConfirmAnalytics {
        // The reporter lookup uses the passed scope and throws when no definition exists.
        return ConfirmAnalytics(p1.get<AnalyticsReporter>())
    }

}
