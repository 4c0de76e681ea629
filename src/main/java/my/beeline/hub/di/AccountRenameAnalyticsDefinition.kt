/*
 * Builds AccountRenameAnalytics for Koin, taking the resolving scope and call parameters like a
 * definition lambda.
 */
package my.beeline.hub.di

import my.beeline.hub.analytics.AccountRenameAnalytics
import my.beeline.hub.analytics.AnalyticsReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AccountRenameAnalyticsDefinition :
    Function2<Scope, ParametersHolder, AccountRenameAnalytics> {

    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): AccountRenameAnalytics {
        // The reporter comes from the given scope, and an unregistered type makes Koin throw.
        return AccountRenameAnalytics(p1.get<AnalyticsReporter>())
    }

}
