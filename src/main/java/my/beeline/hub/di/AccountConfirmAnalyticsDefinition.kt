/*
 * Gives Koin a function that builds AccountConfirmAnalytics from whatever scope is resolving it.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AccountConfirmAnalytics
import my.beeline.hub.analytics.AnalyticsReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountConfirmAnalyticsDefinition : Function2<Scope, ParametersHolder, AccountConfirmAnalytics> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): AccountConfirmAnalytics {
        // The one AnalyticsReporter dependency is looked up in that scope, and Koin throws if none
        // is registered.
        return AccountConfirmAnalytics(
            p1.get<AnalyticsReporter>()
        )
    }

}
